/*
 * Declares the two presenter actions an evaluation screen triggers: fetching one student's
 * evaluations and saving edited evaluations for a student list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

interface EvaluationListener {

    fun loadEvaluations(studentId: String)

    fun saveEvaluations(studentsList: ArrayList<Student>, evaluationsList: List<Evaluation>)

}
