/*
 * Posts a ConfirmList through the injected TeacherApiRequests, and an EvaluationsBySessionCallback
 * relays the outcome to the caller's listener.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ConfirmList
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class ConfirmListUseCase(private val repository: TeacherApiRequests) {

    /**
     * A listener typed for any supertype of PostResponse is accepted here.
     */
    fun postConfirmList(
            confirmList: ConfirmList,
            listener: ResultCallback<in PostResponse>
    ) = repository.sendConfirmation(confirmList, EvaluationsBySessionCallback(listener))

}
