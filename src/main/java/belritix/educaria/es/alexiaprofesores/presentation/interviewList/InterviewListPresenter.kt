package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

/**
 * Interface with the necessary actions for an InterviewList presenter
 */

interface InterviewListPresenter: Presenter<Context, InterviewListView> {
    /**
     * Current state check
     */
    fun isInterviewPending(): Boolean

    /**
     * Update tasks
     */
    fun createInterview(studentId: String)

    /**
     * Cancels or refuses the interview at the given index.
     */
    fun cancelInterview(index: Int)

    /**
     * Accepts the interview at the given index.
     */
    fun acceptInterview(index: Int)
}
