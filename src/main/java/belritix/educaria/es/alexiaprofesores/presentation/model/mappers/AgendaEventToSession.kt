/*
 * Copies one agenda event into a Session field by field. It keeps the subject name and colour, the
 * counts of incidents, annotations, activities and tasks, and the take-register flag, and it drops
 * interview-only fields such as the student name and state.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.AgendaEvent
import belritix.educaria.es.alexiaprofesores.presentation.model.Session

object AgendaEventToSession {
    fun turnInto(agendaEvent: AgendaEvent): Session {
        val session = Session()
        session.guidSession = agendaEvent.guidSesion
        session.guidSubject = agendaEvent.guidAsignatura
        session.guidInterview = agendaEvent.guidEntrevista
        session.date = agendaEvent.fecha
        session.dayOfMonth = agendaEvent.dia
        session.dayOfWeek = agendaEvent.diaSemana
        session.startHour = agendaEvent.horaInicio
        session.endHour = agendaEvent.horaFinal
        session.eventType = agendaEvent.tipoEvento
        session.subjetName = agendaEvent.nombreAsignatura
        session.subjetColor = agendaEvent.colorAsignatura
        session.group = agendaEvent.grupo
        session.incidentsCount = agendaEvent.numIncidencias
        session.annotationsCount = agendaEvent.numAnotaciones
        session.activitiesCount = agendaEvent.numActividades
        // duttiesCount takes numTareas and takeRegister takes pasarLista, so search by these pairs
        // when tracing a field.
        session.duttiesCount = agendaEvent.numTareas
        session.takeRegister = agendaEvent.pasarLista
        return session
    }
}
