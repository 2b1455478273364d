/*
 * Copies one agenda event into an InterviewEvent field by field, with no conversion of values.
 * Unlike AgendaEventToSession, it keeps the student name, interview state and own-interview flag,
 * and it drops the subject name, colour and counts, so one AgendaEvent type feeds both views.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.AgendaEvent
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewEvent

object AgendaEventToInterview {
    fun turnInto(agendaEvent: AgendaEvent): InterviewEvent {
        val interviewEvent = InterviewEvent()
        interviewEvent.guidSession = agendaEvent.guidSesion
        interviewEvent.guidSubject = agendaEvent.guidAsignatura
        interviewEvent.guidInterview = agendaEvent.guidEntrevista
        interviewEvent.date = agendaEvent.fecha
        interviewEvent.dayOfMonth = agendaEvent.dia
        interviewEvent.dayOfWeek = agendaEvent.diaSemana
        interviewEvent.startHour = agendaEvent.horaInicio
        interviewEvent.endHour = agendaEvent.horaFinal
        interviewEvent.eventType = agendaEvent.tipoEvento
        interviewEvent.studentName = agendaEvent.nombreAlumno
        interviewEvent.interviewState = agendaEvent.estadoEntrevista
        interviewEvent.isOwnInterview = agendaEvent.isEntrevistaPropia
        interviewEvent.group = agendaEvent.grupo
        return interviewEvent
    }
}
