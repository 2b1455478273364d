/*
 * Runs the interview detail requests. attach stores the context, view and repository. Each request
 * then wraps the repository in a fresh use case and passes a callback holding this presenter,
 * which reports the result to view. start loads the interview whose id the presenter was built
 * with. attach must come before start or any request, since all of them read late-initialized
 * fields.
 */
package belritix.educaria.es.alexiaprofesores.presentation.interviewDetail

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.GetInterviewDetailUseCase
import belritix.educaria.es.alexiaprofesores.usecases.InterviewObservationUseCase
import belritix.educaria.es.alexiaprofesores.usecases.PostInterviewStatusUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewObservation
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewStatus
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

import android.content.Context

class InterviewDetailPresenterImpl(private val sessionId: String) : InterviewDetailPresenter {
    override fun attach(
        context: Context,
        view: InterviewDetailView,
        repository: TeacherApiRequests
    ) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    private lateinit var context: Context
    private lateinit var repository: TeacherApiRequests

    override fun setInterviewStatus(interviewId: String) {
        // Requires a stored token, since it is asserted non-null. It sends AppConstants.codeA and
        // null as the last two fields.
        PostInterviewStatusUseCase(repository).postInterviewStatus(
            InterviewStatus(
                UserContainer.instance.token!!,
                interviewId,
                AppConstants.codeA,
                null
            ),
            InterviewStatusCallback(this)
        )
    }

    override fun loadInterview(interviewId: String) {
        GetInterviewDetailUseCase(repository).getInterviewDetail(
            UserContainer.instance.token.toString(),
            interviewId,
            InterviewDetailCallback(this)
        )
    }

    internal lateinit var view: InterviewDetailView

    override fun start() {
        loadInterview(sessionId)
    }

    override fun sendObservations(interviewId: String, observations: String) {
        InterviewObservationUseCase(repository).postInterviewObservation(
            InterviewObservation(
                UserContainer.instance.token!!, interviewId, observations
            ), InterviewObservationCallback(this)
        )
    }

    companion object {
        private var TAG = "InterviewDetailPresenter"
    }
}
