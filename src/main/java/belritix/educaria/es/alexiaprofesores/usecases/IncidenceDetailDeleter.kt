package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailDeleteBody
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse

/**
 * Use case to delete an incidence detail.
 *
 * @property repository The repository to interact with the network layer.
 */
class IncidenceDetailDeleter(private val repository: TeacherApiRequests) {

    /**
     * Deletes an incidence detail.
     *
     * @param incidenceDetailDeleteBody The body of the request to delete the incidence detail.
     * @param listener The callback to handle the response.
     */
    fun deleteIncidenceDetail(
        incidenceDetailDeleteBody: IncidenceDetailDeleteBody,
        listener: ResultCallback<PostResponse>
    ) {
        // A new PostListenerAdapter wraps the listener on every call, so each deletion reports to
        // its own callback. The body is passed through without checks, and the outcome reaches the
        // caller only through the listener.
        repository.deleteIncidenceDetail(
            incidenceDetailDeleteBody,
            PostListenerAdapter(listener)
        )
    }
}
