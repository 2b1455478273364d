/*
 * Maps a teacher's paginated interview response into InterviewsList. Each value it sets falls back
 * to a default when absent: empty strings for text, a space for the status, false for flags and 0
 * for the page counters. turnInto is the entry point. It delegates to createInterviewsList, which
 * builds each interview's participants through createInterviewParticipantsList.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.InterviewResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewsByTeacherResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ParticipantResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Interview
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewParticipant
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewsList

import java.util.ArrayList

object InterviewsListMapper {

    /**
     * Keeps the response order. A null participant list yields an empty list, never null.
     */
    private fun createInterviewParticipantsList(
        listResponse: List<ParticipantResponse>?
    ): ArrayList<InterviewParticipant> {
        return arrayListOf<InterviewParticipant>().apply {
            listResponse?.forEach {
                InterviewParticipant(
                    guidParticipant = setString(it.guid),
                    participantName = setString(it.nombreCompleto)
                ).apply {
                    add(this)
                }
            }
        }
    }

    /**
     * One Interview per response entry, in order. A null collection gives an empty list.
     */
    private fun createInterviewsList(
        listResponse: List<InterviewResponse>?
    ): ArrayList<Interview> {
        return arrayListOf<Interview>().apply {
            listResponse?.forEach {
                // isAceptable feeds isEditable. Each Boolean flag defaults to false and a missing
                // photo URL to an empty string.
                val interview = Interview(
                    guidInterview = setString(it.guidEntrevista),
                    date = setString(it.fecha),
                    dateFormatted = setString(it.sFecha),
                    guidStudent = setString(it.guidAlumno),
                    course = setString(it.curso),
                    group = setString(it.grupo),
                    interviewStatus = setChar(it.estadoEntrevista),
                    motive = setString(it.motivo),
                    isEditable = it.isAceptable ?: false,
                    isCancelable = it.isCancelable ?: false,
                    isOwn = it.isentrevistaPropia ?: false,
                    profileImgURL = it.fotoURL ?: "",
                    interviewParticipants = createInterviewParticipantsList(it.participantes)
                )
                add(interview)
            }
        }
    }

    /**
     * A null status becomes a single space: null gives ' ', while 'P' stays 'P'.
     */
    private fun setChar(character: Char?): Char {
        var charResult = ' '
        if (character != null) {
            charResult = character
        }
        return charResult
    }

    /**
     * Missing page counters default to 0, so a response without numeroPaginas reports zero pages.
     */
    fun turnInto(
        response: InterviewsByTeacherResponse
    ): InterviewsList {
        return InterviewsList(
            pagesNumber = response.numeroPaginas ?: 0,
            currentPage = response.paginaActual ?: 0,
            interviewsList = createInterviewsList(response.coleccion)
        )
    }

    private fun setString(string: String?): String {
        return string ?: ""
    }
}
