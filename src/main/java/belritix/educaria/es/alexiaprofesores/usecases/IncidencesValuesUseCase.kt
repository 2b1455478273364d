package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesValuesByStudentAndSessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class IncidencesValuesUseCase(private val repository: TeacherApiRequests) {

    /**
     * sessionDate is a String passed through unparsed, so its format must match what
     * fetchIncidencesValuesByStudentAndSession expects. Results arrive via
     * IncidencesValuesCallback.
     */
    fun loadIncidencesValues(
            token: String,
            studentId: String,
            sessionId: String,
            sessionDate: String,
            listener: ResultCallback<in IncidencesValuesByStudentAndSessionResponse>
    ) = repository.fetchIncidencesValuesByStudentAndSession(token, studentId, sessionId, sessionDate, IncidencesValuesCallback(listener))

}
