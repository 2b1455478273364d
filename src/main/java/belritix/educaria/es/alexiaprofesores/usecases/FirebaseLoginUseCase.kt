/*
 * Sends a push token for registration through TeacherApiRequests, wrapping the caller's callback
 * in FirebaseLoginListenerAdapter so the result arrives as a LoginResponse.
 */
package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

/**
 * Without an argument, the repository defaults to the shared TeacherApiRequests.instance.
 */
class FirebaseLoginUseCase(
    private val repository: TeacherApiRequests = TeacherApiRequests.instance
) {

    fun registerPushToken(firebaseToken: String, listener: ResultCallback<in LoginResponse>) {
        repository.registerFirebaseToken(firebaseToken, FirebaseLoginListenerAdapter(listener))
    }
}
