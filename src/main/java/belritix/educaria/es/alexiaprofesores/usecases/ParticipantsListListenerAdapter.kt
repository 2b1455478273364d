/*
 * Adapts a ResultCallback to the ParticipantsListListener used by fetchParticipants, forwarding
 * the participants list or error untouched; GetParticipantsUseCase builds one for each call.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ParticipantsListResponse

class ParticipantsListListenerAdapter(
    private val listener: ResultCallback<in ParticipantsListResponse>
) : ApiCallbacks.ParticipantsListListener {

    /**
     * No null check or mapping happens before the listener is called.
     */
    override fun onSuccess(participantsListResponse: ParticipantsListResponse) {
        listener.onSuccess(participantsListResponse)
    }

    override fun onError(error: ErrorResponse) {
        listener.onError(error)
    }
}
