package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesListByStudentResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class IncidencesListByStudentUseCase(private val repository: TeacherApiRequests) {

    /**
     * page and pageSize may be null and are passed to fetchIncidencesByStudent as given. Results
     * reach the listener via IncidencesListByStudentCallback.
     */
    fun loadIncidencesListByStudent(
            token: String,
            studentId: String,
            page: Int?,
            pageSize: Int?,
            listener: ResultCallback<in IncidencesListByStudentResponse>
    ) = repository.fetchIncidencesByStudent(token, studentId, page, pageSize, IncidencesListByStudentCallback(listener))

}
