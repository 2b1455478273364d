/*
 * Requests one incidence's detail through the injected TeacherApiRequests and wraps the caller's
 * listener in an IncidenceDetailByStudentCallback.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailByStudentResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class IncidenceDetailByStudentUseCase(private val repository: TeacherApiRequests) {

    /**
     * Unlike the paged loaders, this one takes a non-null version, so callers must supply one.
     */
    fun loadIncidenceDetail(
            token: String,
            incidenceId: String,
            version: String,
            listener: ResultCallback<in IncidenceDetailByStudentResponse>
    ) = repository.fetchIncidenceDetail(token, incidenceId, version, IncidenceDetailByStudentCallback(listener))

}
