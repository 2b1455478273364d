package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

/**
 * Session listing takes session, activity and subject guids; subject listing takes a subject and a
 * date.
 */
interface StudentsListView:Presenter<Context,StudentsListView2> {
    fun showSessionStudents(sessionGuid:String,activityGuid:String,subjectGuid:String?)
    fun showSubjectStudents(subjectGuid:String,date:String)
    fun showSubjectName(name:String)
}
