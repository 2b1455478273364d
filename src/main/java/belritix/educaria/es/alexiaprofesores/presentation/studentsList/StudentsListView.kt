package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

/**
 * Presenter of the students list screen. Confirming the roll call takes the session guid, the
 * session date and an optional PIN; loading students takes a subject and a date; loading
 * incidences takes the session guid.
 */
interface StudentsListView:Presenter<Context,StudentsListView2> {
    fun confirmRollCall(sessionGuid:String,sessionDate:String,pin:String?)
    fun loadStudents(subjectGuid:String,date:String)
    fun loadIncidences(sessionGuid:String)
}
