/*
 * Copies a session detail response into a SessionDetail. The scalar fields, such as date, hours,
 * group, flags and totals, are assigned one to one. The nested collections are then appended to
 * lists that the new SessionDetail must already hold. Activities and annotations contribute only
 * their titles, while incidences, duties and evaluations go through their own overview mappers.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.SessionDetailResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.SessionDetail

object SessionDetailResponseToSessionDetail {

    fun turnInto(sessionDetailResponse: SessionDetailResponse): SessionDetail {
        val sessionDetail = SessionDetail()
        sessionDetail.date = sessionDetailResponse.fecha
        sessionDetail.endHour = sessionDetailResponse.horaFinal
        sessionDetail.evaluation = sessionDetailResponse.evaluacion
        sessionDetail.group = sessionDetailResponse.grupo
        sessionDetail.sessionName = sessionDetailResponse.nombreSesion
        sessionDetail.startHour = sessionDetailResponse.horaInicio
        sessionDetail.hasTakenRegister = sessionDetailResponse.isPasarLista
        sessionDetail.isSessionEvaluated = sessionDetailResponse.isSesionValorada
        sessionDetail.totalActivities = sessionDetailResponse.totalActividades
        sessionDetail.totalAnnotations = sessionDetailResponse.totalAnotaciones
        sessionDetail.totalDuties = sessionDetailResponse.totalTareas
        sessionDetail.totalIncidences = sessionDetailResponse.totalIncidencias
        sessionDetail.guidSubject = sessionDetailResponse.guidAsignatura
        // A null collection in the response is skipped. activitiesList, dutiesList and
        // evalutationList are forced non-null, so they throw if SessionDetail starts them as null.
        // A null activity title becomes an empty string.
        sessionDetailResponse.actividades?.forEach { activityResponse ->
            sessionDetail.activitiesList!!.add(activityResponse.titulo ?: "")
        }
        // annotationsList and incidencesList use safe calls, so these items are silently dropped
        // if those lists are null.
        sessionDetailResponse.anotaciones?.forEach { annotationResponse ->
            sessionDetail.annotationsList?.add(annotationResponse.titulo)
        }
        sessionDetailResponse.incidencias?.forEach { incidenceOverviewResponse ->
            sessionDetail.incidencesList?.add(IncidenceOverviewResponseToIncidenceOverview.turnInto(incidenceOverviewResponse))
        }
        sessionDetailResponse.tareas?.forEach { dutyOverviewResponse ->
            sessionDetail.dutiesList!!.add(DutyOverviewResponseToDutyOverview.turnInto(dutyOverviewResponse))
        }
        sessionDetailResponse.valoraciones?.forEach { evaluationOverviewResponse ->
            sessionDetail.evalutationList!!.add(EvaluationOverviewResponseToEvaluationOverview.turnInto(evaluationOverviewResponse))
        }
        return sessionDetail
    }
}
