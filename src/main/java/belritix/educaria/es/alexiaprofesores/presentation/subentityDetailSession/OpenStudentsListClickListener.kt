/*
 * Opens the students list in evaluation mode for a card's activity or task, taking session,
 * subject and date from the fragment's arguments.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.presentation.model.ActivityCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Card
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentsListActivity

import android.content.Intent
import android.view.View

class OpenStudentsListClickListener(val presenter: BaseSubentityDetailSessionFragment,
                                    val card: Card?) :
        View.OnClickListener {
    override fun onClick(view: View?) {
        // requireContext throws if the fragment is detached when the click arrives.
        val intent = Intent(presenter.requireContext(), StudentsListActivity::class.java)
        intent.putExtra(StudentsListActivity.extraGuidSession, card?.sessionId)
        // A null card, or a card of any other type, leaves the activity extra unset.
        if (card is ActivityCard) {
            intent.putExtra(StudentsListActivity.extraGuidActivity, card.activityId)
        } else if (card is TaskCard) {
            intent.putExtra(StudentsListActivity.extraGuidActivity, card.taskId)
        }
        // Replaces the session id taken from the card, so the fragment argument wins, even when it
        // is absent and null is stored.
        intent.putExtra(StudentsListActivity.extraGuidSession, presenter.arguments?.getString(BaseSubentityDetailSessionFragment.argumentSessionId))
        intent.putExtra(StudentsListActivity.extraGuidSubject, presenter.arguments?.getString(BaseSubentityDetailSessionFragment.argumentSubjectId))
        intent.putExtra(StudentsListActivity.extraDate, presenter.arguments?.getString(BaseSubentityDetailSessionFragment.argumentSessionDate))
        intent.putExtra(StudentsListActivity.mode, StudentsListActivity.studentsToEvaluate)
        // Launched from the fragment, so the result comes back to its onActivityResult under this
        // request code.
        presenter.startActivityForResult(intent, BaseSubentityDetailSessionFragment.requestCode)
    }
}
