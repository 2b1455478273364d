/*
 * Callbacks a presenter uses to deliver students, evaluations or their errors. Each request ends
 * in exactly one of its two methods, as the callbacks in this package call either the success
 * method or the error method.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList.presenter

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

import java.util.ArrayList

interface StudentsListView : GenericMarker<StudentsListPresenter>{

    fun showStudents(studentList: ArrayList<Student>)

    fun showEvaluations(list: ArrayList<Evaluation>)

    fun showEvaluationsError(error: Error)

    fun showStudentsError(error: Error)
}
