/*
 * Handles Firebase Cloud Messaging callbacks: each incoming message goes to PushManager for
 * display, and each new push token is sent to FirebaseLoginUseCase for registration. A new token
 * is only sent when UserContainer already holds a session token. Registration results go to
 * RefreshTokenCallback, which only logs them.
 */
package belritix.educaria.es.alexiaprofesores.domain.services

import belritix.educaria.es.alexiaprofesores.usecases.FirebaseLoginUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.utils.PushManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class AppFirebaseMessagingService : FirebaseMessagingService() {


    companion object {
        private val TAG = AppFirebaseMessagingService::class.java.toString()
    }

    private fun sendTokenToServer(token: String) {
        // A fresh use case is built on every token refresh; no instance is kept between calls.
        val firebaseLoginUseCase = FirebaseLoginUseCase()
        firebaseLoginUseCase.registerPushToken(token, RefreshTokenCallback())
    }
    override fun onMessageReceived(message: RemoteMessage?) {
        PushManager.showNotification(this, message)
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // Only re-register the push token once a user session exists
        if (UserContainer.instance.token != null && token != null) {
            sendTokenToServer(token)
        }
    }
}
