/*
 * Copies an incidence-by-student response into a new IncidenceByStudent field by field. Ids and
 * titles get presentation names along the way: guidIncidenciaSession becomes sessionIncidenceId,
 * and titleIncidence becomes incidenceName.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceByStudentResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceByStudent

object IncidenceByStudentResponseToIncidenceByStudent {
    fun turnInto(incidenceByStudentResponse: IncidenceByStudentResponse): IncidenceByStudent {

        var incidenceByStudent = IncidenceByStudent()

        incidenceByStudent.sessionIncidenceId = incidenceByStudentResponse.guidIncidenciaSession
        incidenceByStudent.subjectId = incidenceByStudentResponse.guidAsignatura
        incidenceByStudent.subjectName = incidenceByStudentResponse.nombreAsignatura
        incidenceByStudent.incidenceName = incidenceByStudentResponse.titleIncidence
        incidenceByStudent.incidenceId = incidenceByStudentResponse.guidIncidence
        // Both justification flags are copied as they stand; nothing here checks that isJustified
        // implies isJustificable.
        incidenceByStudent.isJustificable = incidenceByStudentResponse.isJustificable
        incidenceByStudent.isJustified = incidenceByStudentResponse.isJustified
        incidenceByStudent.date = incidenceByStudentResponse.fecha
        // All four answer-value fields are copied unchanged, with no check of which one is set.
        incidenceByStudent.answerValueBoolean = incidenceByStudentResponse.answerValueBoolean
        incidenceByStudent.answerValuePicker = incidenceByStudentResponse.answerValuePicker
        incidenceByStudent.answerValueMultiSelection = incidenceByStudentResponse.answerValueMultiSelection
        incidenceByStudent.answerValueNumeric = incidenceByStudentResponse.answerValueNumeric
        // isFooter is copied from the response rather than computed here.
        incidenceByStudent.isFooter = incidenceByStudentResponse.isFooter

        return incidenceByStudent
    }
}
