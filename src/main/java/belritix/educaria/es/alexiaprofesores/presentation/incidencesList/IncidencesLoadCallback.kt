/*
 * Converts loaded incidence values into answer values, one per collection entry, and hands them to
 * the presenter's view. On failure it instead wraps the error response in an Error and shows a
 * load error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesValuesByStudentAndSessionResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.AnswerValue
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.IncidenceValueResponseToAnswerValue

class IncidencesLoadCallback(private val presenter:IncidencesListPresenter2): ResultCallback<IncidencesValuesByStudentAndSessionResponse>{

    override fun onSuccess(result: IncidencesValuesByStudentAndSessionResponse?) {

        val answers = arrayListOf<AnswerValue>()

        // If the result or its collection is null, the list stays empty, and the view is still
        // called with that empty list instead of being skipped.
        result?.coleccion?.forEach {
            answers.add(IncidenceValueResponseToAnswerValue.turnInto(it))
        }

        presenter.view.showAnswers(answers)


    }

    override fun onError(errorResponse: ErrorResponse?) {

        // The safe calls mean a null error response produces an Error with null code and
        // description.
        val error = Error(code = errorResponse?.errorCode, description = errorResponse?.descripcion)
        presenter.view.showLoadError(error)

    }


}
