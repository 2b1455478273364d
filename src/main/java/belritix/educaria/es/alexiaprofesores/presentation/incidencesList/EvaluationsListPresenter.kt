/*
 * Presenter contract for the evaluations screen: it loads one student's stored answers and saves a
 * list of evaluations for the given students.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

import android.content.Context

import java.util.ArrayList

interface EvaluationsListPresenter : Presenter<Context, EvaluationsListView> {
    fun loadStudentEvaluations(studentId: String)
    fun saveEvaluations(students: ArrayList<Student>, evaluations: List<Evaluation>)
}
