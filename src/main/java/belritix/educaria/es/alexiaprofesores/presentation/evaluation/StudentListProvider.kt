/*
 * Supplies the student list passed to the evaluation activity under the ExtraStudentList extra, or
 * null when the intent, extras or entry are missing.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import belritix.educaria.es.alexiaprofesores.presentation.model.Student

class StudentListProvider(private val activity: EvaluationActivity): () -> ArrayList<Student>? {

    override fun invoke(): ArrayList<Student>? {
        return activity.intent?.extras?.getParcelableArrayList("ExtraStudentList")
    }

}
