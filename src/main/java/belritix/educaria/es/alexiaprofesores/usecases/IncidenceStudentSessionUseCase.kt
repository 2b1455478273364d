/*
 * Posts an IncidenceStudentSessionBody through sendStudentIncidence on the injected
 * TeacherApiRequests, and an IncidenceUpdateCallback forwards the PostResponse or ErrorResponse to
 * the caller.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class IncidenceStudentSessionUseCase(private val repository: TeacherApiRequests) {

    /**
     * The body is handed on as given; nothing is validated at this layer.
     */
    fun postIncidenceStudentSession(
            body: IncidenceStudentSessionBody,
            listener: ResultCallback<in PostResponse>
    ) = repository.sendStudentIncidence(body, IncidenceUpdateCallback(listener))

}
