/*
 * Copies an interview detail response field by field into the presentation InterviewDetail. It
 * then appends each participant's full name to that object's participant list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.InterviewDetailResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewDetail

object InterviewDetailResponseToInterviewDetail {

    fun turnInto(interviewDetailResponse: InterviewDetailResponse): InterviewDetail {
        val interviewDetail = InterviewDetail()
        interviewDetail.apply {
            date = interviewDetailResponse.fecha
            stringDate = interviewDetailResponse.sFecha
            evaluation = interviewDetailResponse.evaluacion
            group = interviewDetailResponse.grupo
            studentGuid = interviewDetailResponse.guidAlumno
            studentName = interviewDetailResponse.nombreAlumno
            course = interviewDetailResponse.curso
            group = interviewDetailResponse.grupo
            interviewStatus = interviewDetailResponse.estadoEntrevista
            reason = interviewDetailResponse.motivo
            evaluation = interviewDetailResponse.evaluacion
            observations = interviewDetailResponse.observaciones
            urlProfileImage = interviewDetailResponse.fotoURL
            isMyInterview = interviewDetailResponse.isentrevistaPropia
            guidInterview = interviewDetailResponse.guidEntrevista
            isAceptable = interviewDetailResponse.isAceptable
            isCancelable = interviewDetailResponse.isCancelable

            // Names are appended to the participantsList InterviewDetail already holds, which must
            // be non-null whenever the response has participants. A null participantes list leaves
            // it untouched.
            interviewDetailResponse.participantes?.forEach {
                participantsList!!.add(it.nombreCompleto)
            }
        }
        return interviewDetail
    }
}
