/*
 * Maps an incidence detail for a student into an IncidenceDetail by copying the annotation, answer
 * values, date, justification flags, question, title, type, ids and subject name.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailByStudentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceDetail

object IncidenceDetailResponseToIncidenceDetail {

    fun turnInto(incidenceDetailByStudentResponse: IncidenceDetailByStudentResponse): IncidenceDetail {

        val incidenceDetail: IncidenceDetail = IncidenceDetail()

        incidenceDetail.annotation = incidenceDetailByStudentResponse.annotation
        incidenceDetail.answerValueBoolean = incidenceDetailByStudentResponse.answerValueBoolean
        // The target property is spelled answerValueMultiseleccion while the source uses
        // answerValueMultiSelection, so a search for one name will not find the other.
        incidenceDetail.answerValueMultiseleccion =
            incidenceDetailByStudentResponse.answerValueMultiSelection
        incidenceDetail.answerValueNumeric = incidenceDetailByStudentResponse.answerValueNumeric
        incidenceDetail.answerValuePicker = incidenceDetailByStudentResponse.answerValuePicker
        // fecha from the response is stored as date.
        incidenceDetail.date = incidenceDetailByStudentResponse.fecha
        incidenceDetail.isJustificable = incidenceDetailByStudentResponse.isJustificable
        incidenceDetail.isJustified = incidenceDetailByStudentResponse.isJustified
        incidenceDetail.question = incidenceDetailByStudentResponse.questionIncidence
        incidenceDetail.title = incidenceDetailByStudentResponse.titleIncidence
        incidenceDetail.type = incidenceDetailByStudentResponse.typeIncidence
        // guidIncidence, guidSesion and guidAsignatura become incidenceId, sessionId and
        // subjectId.
        incidenceDetail.incidenceId = incidenceDetailByStudentResponse.guidIncidence
        incidenceDetail.sessionId = incidenceDetailByStudentResponse.guidSesion
        incidenceDetail.subjectId = incidenceDetailByStudentResponse.guidAsignatura
        incidenceDetail.subjectName = incidenceDetailByStudentResponse.nombreAsignatura

        return incidenceDetail
    }

}
