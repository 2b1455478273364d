/*
 * Sends the cancellation of an interview. attach stores the context, view and repository.
 * cancelInterview builds a status request from the session token, the interview id, the cancelled
 * status and the reason, then posts it through a use case. The reply comes back through
 * CancelCallback, which reads the view field, so attach must run before any cancellation.
 */
package belritix.educaria.es.alexiaprofesores.presentation.cancelInterview

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.PostInterviewStatusUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewStatus
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.utils.AppConfig

import android.annotation.SuppressLint
import android.content.Context

class CancelInterviewPresenterImpl : CancelInterviewPresenter {

    override fun attach(context: Context, view: CancelInterviewView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun cancelInterview(interviewId: String, reason: String) {
        val interviewStatusUseCase = PostInterviewStatusUseCase(repository)
        // A null session token throws here, before any request is made.
        interviewStatusUseCase.postInterviewStatus(InterviewStatus(
                UserContainer.instance.token!!, interviewId,
                AppConfig.cancelledInterviewStatus, reason), CancelCallback(this))
    }

    @SuppressLint("StaticFieldLeak")
    private lateinit var context: Context

    /**
     * Internal so that CancelCallback can reach the view to report the result.
     */
    internal lateinit var view: CancelInterviewView

    private lateinit var repository: TeacherApiRequests

}
