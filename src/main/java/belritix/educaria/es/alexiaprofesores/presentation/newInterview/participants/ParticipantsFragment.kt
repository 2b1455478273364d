/*
 * Shows the student's tutors as a selectable receiver list and turns the current selection into
 * this step's result. The presenter loads the participants and delivers them through
 * showParticipants, which rebuilds studentAndTutors. The list is saved and restored across
 * recreation, and the presenter is started again afterwards.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.participants

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.addReceivers.AddUniReceiverFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.model.Participant
import belritix.educaria.es.alexiaprofesores.presentation.model.ParticipantsInterviewCommunicationInformation
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors

import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.view.View

class ParticipantsFragment : AddUniReceiverFragment(), ParticipantsView {

    companion object {
        /**
         * Bundle key for the parcelled tutor list, used in both onSaveInstanceState and onCreate.
         */
        private val STATE_STUDENT_TUTORS = "StateStudentTutors"
        fun newInstance(): ParticipantsFragment = ParticipantsFragment()
    }

    /**
     * Succeeds on the first tutor marked as sending and returns every sending tutor's id in list
     * order. For tutors A (sending), B and C (sending), the result is ["A", "C"]. With none
     * marked, or an empty list, count ends equal to the size and the step fails with the
     * empty-participants message.
     */
    override fun getInterviewInformation(): BaseInterviewCommunicationInformation {
        var count = 0
        studentAndTutors.tutorsList.forEach {
            if (it.isSending) {
                val receiversList = ArrayList<String>()
                studentAndTutors.tutorsList.forEach { tutor ->
                    if (tutor.isSending) {
                        receiversList.add(tutor.id)
                    }
                }
                return ParticipantsInterviewCommunicationInformation(true, "", receiversList)
            }
            count++
        }
        if (count == studentAndTutors.tutorsList.size) {
            return ParticipantsInterviewCommunicationInformation(false, getString(R.string.observations_fragment_participant_empty))
        }
        return BaseInterviewCommunicationInformation(false, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the add-receivers button from the inherited layout.
        view!!.findViewById<AppCompatButton>(ViewIds.addReceiversButton).visibility = View.GONE
        if (savedInstanceState != null) {
            // After recreation the presenter is started again, so the participants are
            // loaded afresh.
            presenter.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the tutors with their sending flags before the view is built.
            studentAndTutors = savedInstanceState.getParcelable<StudentTutors>(STATE_STUDENT_TUTORS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_STUDENT_TUTORS, studentAndTutors)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showParticipants(participantsList: ArrayList<Participant>) {
        // Ignores results that arrive after the view is gone.
        if (view != null) {
            // Replaces the whole list, so any earlier selection is dropped when participants load
            // again.
            studentAndTutors = StudentTutors()
            studentAndTutors.tutorsList.addAll(participantsList.map { Receiver(it.guid, it.name, it.type) })
            setupRecyclerView()
            stopRefreshing()
            setLoadingVisible(false)
        }
    }
}
