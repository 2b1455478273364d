/*
 * Sends a communication body through TeacherApiRequests and reports the outcome to the caller's
 * ResultCallback.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SendCommunicationPostBody

class SendCommunicationUseCase (private val repository: TeacherApiRequests) {

    /**
     * The caller's callback is wrapped in PostResponseListener, so its onSuccess or onError
     * receives the API reply unchanged.
     */
    fun execute(sendCommunication: SendCommunicationPostBody, listener: ResultCallback<PostResponse>){
        repository.sendCommunication(sendCommunication,PostResponseListener(listener))

    }

}
