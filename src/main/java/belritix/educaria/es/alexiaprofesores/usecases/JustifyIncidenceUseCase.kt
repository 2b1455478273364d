/*
 * Sends an incidence justification body through the injected TeacherApiRequests and reports the
 * PostResponse or error to the caller's ResultCallback via IncidenceJustifyListenerAdapter.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailJustifyBody
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse

class JustifyIncidenceUseCase(private val repository: TeacherApiRequests) {

    fun justifyIncidence(
        incidenceDetailJustifyBody: IncidenceDetailJustifyBody,
        listener: ResultCallback<in PostResponse>
    ) {
        // No validation happens here; the body goes to justifyIncidenceDetail as given.
        repository.justifyIncidenceDetail(
            incidenceDetailJustifyBody,
            IncidenceJustifyListenerAdapter(listener)
        )
    }
}
