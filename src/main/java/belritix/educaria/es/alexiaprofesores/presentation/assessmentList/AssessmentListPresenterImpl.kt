/*
 * Links the assessment screen to the network use cases: loadAssessments fetches the answers stored
 * for this session and date, and saveAssessments posts the edited list. attach must run before
 * either call, because context, view and repository are lateinit and both methods use repository.
 * Results return through AssessmentBySessionCallback and PostAssessmentCallback, which hold this
 * presenter and call its view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.LoadAssessmentUseCase
import belritix.educaria.es.alexiaprofesores.usecases.SaveAssessmentUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AssessmentToAssessmentSession

import android.content.Context

class AssessmentListPresenterImpl(private val sessionId: String, private val sessionDate: String): AssessmentListView {

    lateinit var context: Context
    lateinit var view: AssessmentListPresenter
    lateinit var repository: TeacherApiRequests

    override fun loadAssessments() {
        val loadAssessmentUseCase = LoadAssessmentUseCase(repository)
        // The stored token is cast with as String, which throws if no token is set.
        loadAssessmentUseCase.execute(UserContainer.instance.token as String, sessionId, sessionDate, AppConfig.apiVersion, null, null, AssessmentBySessionCallback(this))
    }

    override fun attach(context: Context, view: AssessmentListPresenter, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun saveAssessments(evaluationsList: List<Assessment>) {
        // The request body is built from the list together with this presenter's sessionId and
        // sessionDate.
        val assessmentBody = AssessmentToAssessmentSession.turnInto(evaluationsList, sessionId, sessionDate)
        SaveAssessmentUseCase(repository).execute(assessmentBody, PostAssessmentCallback(this))
    }
}
