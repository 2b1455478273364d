/*
 * Builds the request body for a new interview and posts it through a use case. The result goes to
 * SendInterviewCallback, which reports back through the view set here. attach must run before
 * sendInterview, because context, view and repository are lateinit and throw if read unset.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.InterviewSendUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.SendInterviewPostBody
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.NewInterviewData

import android.content.Context

class SendInterviewPresenter : NewInterviewPresenter {
    override fun attach(context: Context, view: NewInterviewView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    private lateinit var context: Context

    lateinit var view: NewInterviewView

    private lateinit var repository: TeacherApiRequests

    override fun sendInterview(newInterviewData: NewInterviewData) {
        // Each send creates a fresh use case over the attached repository.
        val useCase = InterviewSendUseCase(repository)
        // Throws if the user container holds no token. The other fields are copied straight from
        // the wizard data.
        val postBody = SendInterviewPostBody(UserContainer.instance.token!!, newInterviewData.scheduleId, newInterviewData.date,
                newInterviewData.studentId, newInterviewData.participantsIdsList,
                newInterviewData.reason)
        useCase.postInterview(postBody, SendInterviewCallback(this))
    }
}
