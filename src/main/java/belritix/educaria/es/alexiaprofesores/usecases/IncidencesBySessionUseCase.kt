/*
 * Loads the incidence definitions for one session via fetchIncidencesDefinitionBySession on the
 * injected TeacherApiRequests, and an IncidencesBySessionCallback feeds the result to the
 * listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesBySessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class IncidencesBySessionUseCase(private val repository: TeacherApiRequests) {

    /**
     * The token and guidSession values are passed through unchecked.
     */
    fun loadIncidencesBySession(
            token: String,
            guidSession: String,
            listener: ResultCallback<in IncidencesBySessionResponse>
    ) = repository.fetchIncidencesDefinitionBySession(token, guidSession, IncidencesBySessionCallback(listener))

}
