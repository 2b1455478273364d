/*
 * Handles a value typed on the custom keyboard by writing it into the activity's matching
 * evaluations, then saving the whole evaluation list for the activity's students through its
 * presenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardController

class EvaluationValueListener(private val activity: EvaluationActivity): KeyboardController.EnterValueListener {

    /***********************************************************************************************
     * ENTER VALUE
     **********************************************************************************************/

    override fun onValueEntered(value: String, evaluationId: String) {
        // Every evaluation whose id matches is updated; with no match the list is still saved
        // unchanged.
        activity.evaluations?.forEach {
            if (it.id == evaluationId) {
                it.value = value
            }
        }

        // Saving is skipped when the evaluations, the students or the presenter are null.
        val evaluations = activity.evaluations
        if (evaluations != null) {
            val students = activity.students
            if (students != null) {
                activity.presenter?.saveEvaluations(students, evaluations)
            }
        }
    }

}
