/*
 * `fetchToken` asks Firebase for the instance id asynchronously, and `TokenSuccessListener` stores
 * it in `token`. `copyTokenToClipboard` and `sendSupportEmail` read that field, so before the
 * listener has run they see null. `showNotification` is independent of the token: it turns a
 * push's data map into a system notification. That notification uses the channel id the method
 * registers on Android 8 and later.
 */
package belritix.educaria.es.alexiaprofesores.utils

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.TeacherProfile
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage

/**
 * The push side of the app: holds the Firebase token that the server sends pushes to, shows the
 * notification of a received push, and writes the support e-mail.
 */
object PushManager {
    /**
     * The same id is used to create the channel and to build each notification. On Android 8 and
     * later, a notification on an unregistered channel is not shown.
     */
    private const val channelId = "notifications"
    private const val supportEmail = "support@school-info.example"

    /**
     * Set by TokenSuccessListener; null until Firebase has handed out a token.
     */
    var token: String? = null

    fun fetchToken() {
        // The call returns at once. `token` stays null until the success listener runs, and on
        // failure it is never set.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenSuccessListener)
    }

    fun copyTokenToClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip carries the label "PushToken" and whatever `token` holds at the moment of the
        // call.
        clipboard.primaryClip = ClipData.newPlainText("PushToken", token)
    }

    /**
     * The notification opens MainActivity on the notifications tab.
     */
    fun showNotification(context: Context, message: RemoteMessage?) {
        // With no message, or a message without a data map, nothing is shown.
        val data = message?.data ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating a channel again with an existing id does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // `NEW_TASK` is needed because the context may not be an activity. `CLEAR_TOP` reuses a
        // `MainActivity` already in the task instead of stacking another.
        val intent = Intent(context, MainActivity::class.java)
                .putExtra(MainActivity.isNotificationExtra, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The title falls back to the app name when the data has no "title" key. A missing "body"
        // leaves the text empty.
        val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_tab_04_notificaciones)
                .setContentTitle(data["title"] ?: context.getString(R.string.app_name))
                .setContentText(data["body"])
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .build()
        // The millisecond clock truncated to `Int` gives each notification its own id, so earlier
        // ones stay listed. Two notifications in the same millisecond share an id and the second
        // replaces the first.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * Opens the user's mail app with a message to support that carries the teacher's profile.
     */
    fun sendSupportEmail(context: Context, teacherProfile: TeacherProfile) {
        // `filterNotNull` drops absent fields instead of writing "null" lines. For example, before
        // Firebase answers, the token line is simply left out.
        val body = listOf(teacherProfile.fullName, teacherProfile.email, UserContainer.instance.appCode,
                UserContainer.instance.nickname, token)
                .filterNotNull().joinToString("\n")
        // `ACTION_SENDTO` with a mailto URI limits the chooser to mail apps. `NEW_TASK` allows
        // starting from a non-activity context.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$supportEmail"))
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, body)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
