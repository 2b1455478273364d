/*
 * Receives the result of an assessment-session request and maps each question entry into a
 * presentation Assessment. It stores the list in the shared AssessmentListContainer and then tells
 * the presenter's view that loading finished. On failure, it builds an Error and sends it to the
 * view instead. SessionDetailPresenterImpl.loadAssessments creates it after the session detail has
 * loaded.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.usecases.AssessmentSessionFetcher
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionQuestionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.AssessmentListContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AssessmentSessionResponseToAssessment

class AssessmentsCallback internal constructor(private val presenter: SessionDetailPresenterImpl,
                          private val assessmentFetcher: AssessmentSessionFetcher, private val sessionId: String) : ResultCallback<AssessmentSessionResponse> {

    override fun onSuccess(result: AssessmentSessionResponse?) {
        // The list starts empty, so a null result or a null coleccion still publishes an empty
        // list and replaces whatever the container held before.
        val assessmentList = ArrayList<Assessment>()

        if (result != null) {
            val assessmentSessionResponseList: List<AssessmentSessionQuestionResponse>? = result.coleccion
            if (assessmentSessionResponseList != null) {
                for (assessmentSessionResponse in assessmentSessionResponseList) {
                    val assessment = AssessmentSessionResponseToAssessment.turnInto(assessmentSessionResponse)
                    assessmentList.add(assessment)
                }
            }

        }
        // The list goes to the singleton container, not to the view. It is written before the view
        // is notified, so anything reading the container after showAssessmentsLoaded sees the new
        // list.
        AssessmentListContainer.instance.assessmentList = assessmentList
        presenter.view.showAssessmentsLoaded()
    }

    override fun onError(errorResponse: ErrorResponse?) {
        // When errorResponse is null, both fields are null, but the view still receives an Error.
        val sessionDetailError = Error(errorResponse?.errorCode, errorResponse?.descripcion)
        presenter.view.showAssessmentError(sessionDetailError)
    }

}
