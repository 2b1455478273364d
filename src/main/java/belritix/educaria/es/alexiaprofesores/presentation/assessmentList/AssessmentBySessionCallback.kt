/*
 * Turns the server's answers for a session into AssessmentAnswerValue objects and hands them, or a
 * load error, to the presenter's view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.AssessmentAnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AssessmentValueResponseToAssessmentValue

class AssessmentBySessionCallback(private val presenter: AssessmentListPresenterImpl) : ResultCallback<AssessmentBySessionResponse> {

    override fun onSuccess(response: AssessmentBySessionResponse?) {
        val answersValuesList = ArrayList<AssessmentAnswerValue>()
        // A null response or a null coleccion gives an empty list, which is still passed on, so
        // the view still leaves its loading state.
        response?.coleccion?.forEach { assessmentValueResponse ->
            answersValuesList.add(AssessmentValueResponseToAssessmentValue.turnInto(assessmentValueResponse))
        }
        presenter.view.showAnswerValues(answersValuesList)
    }

    /**
     * Load failures go through showLoadError, which skips the toast for code 13.
     */
    override fun onError(response: ErrorResponse?) {
        // Both fields are null when the response itself is null.
        val error = Error(response?.errorCode, response?.descripcion)
        presenter.view.showLoadError(error)
    }

}
