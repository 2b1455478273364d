/*
 * Posts a subentity detail session body through TeacherApiRequests.postSubentityDetail and
 * delivers the result to a ResultCallback using SubentityPostListenerAdapter.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody

class PostSubentityDetailSessionUseCase(private val repository: TeacherApiRequests) {

    /**
     * The body passes through unchecked, and a new adapter is created per call.
     */
    fun postSubentityDetailSession(
        subentityDetailSession: SubentityDetailSessionPostBody,
        listener: ResultCallback<in PostResponse>
    ) {
        // Goes through the shared instance, not the injected repository
        TeacherApiRequests.instance.postSubentityDetail(subentityDetailSession, SubentityPostListenerAdapter(listener))
    }
}
