/*
 * Converts an IncidenceResponse into an Incidence. It copies the descriptive fields, turns the
 * answerOptions map into unmarked Option objects, and copies the justification and row state. For
 * picker-type answers, a placeholder option comes first.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.presentation.model.Option
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

object IncidenceResponseToIncidence {
    fun turnInto(incidenceResponse: IncidenceResponse): Incidence {

        var incidence: Incidence = Incidence()

        incidence.id = incidenceResponse.guidIncidence
        incidence.type = incidenceResponse.typeIncidence
        incidence.title = incidenceResponse.titleIncidence
        incidence.question = incidenceResponse.questionIncidence
        incidence.annotation = incidenceResponse.annotation
        incidence.answerType = incidenceResponse.answerType

        // With null answerOptions, answersOptions is not touched, so it keeps the default from
        // Incidence().
        if (incidenceResponse.answerOptions != null) {

            incidence.answersOptions = ArrayList()

            // For picker answers, an Option built from AppConstants.emptyUuid is inserted first,
            // so a response with three options yields four entries.
            if (incidence.answerType == AppConstants.answerPickerKey) {
                incidence.answersOptions?.add(
                    Option(AppConstants.emptyUuid, false, AppConstants.emptyUuid, AppConstants.emptyUuid)
                )
            }

            // Each map key becomes the option id and each value becomes its text; the order
            // follows the map's iteration order.
            for ((key, optionText) in incidenceResponse.answerOptions){

                var option = Option()
                option.text = optionText
                option.id = key
                option.isMarked = false
                incidence.answersOptions!!.add(option)
            }


        }

        incidence.isJustificable = incidenceResponse.isJustificable
        // isJustified is always set to false here, whatever the response holds.
        incidence.isJustified = false
        // rowEstado and fechaModificacion are copied as rowState and dateModified.
        incidence.rowState = incidenceResponse.rowEstado
        incidence.dateModified = incidenceResponse.fechaModificacion

        return incidence
    }
}
