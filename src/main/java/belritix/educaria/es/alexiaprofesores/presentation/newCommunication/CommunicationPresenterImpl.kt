/*
 * Presenter for composing and sending a communication. attach stores the context, view and request
 * repository, and must run before any other call because all three are lateinit.
 * buildCommunication hands the form data and this presenter to an asynchronous mapping task.
 * sendCommunication runs SendCommunicationUseCase against the stored repository and reports back
 * through PresenterSendCallback, which calls the view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.SendCommunicationUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.SendCommunicationPostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.AttachFile
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.CommunicationToCommunicationPostBodyAsyncTask

import android.content.Context

class CommunicationPresenterImpl : CommunicationPresenter {

    /**
     * Public, not private, because PresenterSendCallback reaches it as presenter.view to show the
     * outcome.
     */
    lateinit var view: CommunicationView

    private lateinit var context: Context
    private lateinit var repository: TeacherApiRequests

    override fun sendCommunication(sendCommunicationPostBody: SendCommunicationPostBody) {
        // A new use case is made on each send, bound to the repository stored by attach.
        val sendCommunicationUseCase = SendCommunicationUseCase(repository)
        sendCommunicationUseCase.execute(
                sendCommunicationPostBody,
                PresenterSendCallback(this)
        )
    }

    /**
     * The activity calls this right after creating the presenter, with itself as context and the
     * fragment as view.
     */
    override fun attach(context: Context, view: CommunicationView,
                        repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun buildCommunication(subject: String,
                                    answer: Boolean,
                                    sendCopyToOwn: Boolean,
                                    body: String,
                                    attachment: ArrayList<AttachFile>,
                                    studentAndTutors: ArrayList<StudentTutors>,
                                    teachersList: ArrayList<Receiver>,
                                    groupsList: ArrayList<Receiver>,
                                    tutorsListCore: ArrayList<Receiver>) {
        // This presenter is passed along with every form field, so the task can reach it after the
        // mapping.
        val asyncTask = CommunicationToCommunicationPostBodyAsyncTask(
                subject,
                answer,
                sendCopyToOwn,
                body,
                attachment,
                studentAndTutors,
                teachersList,
                groupsList,
                tutorsListCore,
                this)
        // Runs in the background, so this method returns before the mapping finishes.
        asyncTask.execute()
    }

}
