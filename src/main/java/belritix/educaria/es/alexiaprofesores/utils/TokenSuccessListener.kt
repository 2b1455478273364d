/*
 * Stores the Firebase instance-ID token from a successful request in PushManager.token and logs
 * it.
 */
package belritix.educaria.es.alexiaprofesores.utils

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult

object TokenSuccessListener : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(result: InstanceIdResult) {
        val pushToken = result.token
        PushManager.token = pushToken
        Log.d("PushToken", PushManager.token)
    }
}
