/*
 * Records itself as the static instance when the process starts, starts Crashlytics through
 * Fabric, then obtains the Firebase Analytics object that getAnalytics hands out.
 */
package belritix.educaria.es.alexiaprofesores

import belritix.educaria.es.alexiaprofesores.recipient.Language
import android.app.Application
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import io.fabric.sdk.android.Fabric

class AlexiaTeacherApplication : Application() {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var language: Language? = null

    override fun onCreate() {
        super.onCreate()
        // Until this runs, instance stays null, and its setter is private, so only onCreate
        // assigns it.
        instance = this
        //load Fabric
        Fabric.with(this, Crashlytics())
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    fun getAnalytics(): FirebaseAnalytics = synchronized(this) { firebaseAnalytics }

    companion object {
        var instance: AlexiaTeacherApplication? = null
            private set
    }
}
