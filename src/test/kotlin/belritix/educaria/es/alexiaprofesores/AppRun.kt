package belritix.educaria.es.alexiaprofesores

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import belritix.educaria.es.alexiaprofesores.presentation.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives the app as a person would: from the launcher, following each activity that the app starts. */
class AppRun private constructor() {
    lateinit var current: AppCompatActivity
        private set

    /** Runs the main looper (and the app's delayed tasks) until [done] or the time runs out. */
    fun idleUntil(seconds: Long = 30, done: () -> Boolean = { false }): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Opens the activity that the current one started last; fails when it started none within [seconds]. */
    fun follow(seconds: Long = 30): AppCompatActivity {
        var next: Intent? = null
        idleUntil(seconds) { next = shadowOf(current as Activity).nextStartedActivity; next != null }
        val intent = checkNotNull(next) { "${current.javaClass.simpleName} started no activity" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        current = Robolectric.buildActivity(type, intent).setup().get()
        return current
    }

    /** Finds a view of the current activity by id, failing when it isn't there. */
    fun <T : android.view.View> view(id: Int): T = checkNotNull(current.findViewById<T>(id)) { "no view ${current.resources.getResourceEntryName(id)}" }

    /** Types into the login form and presses the login button. */
    fun submitLogin(appCode: String, user: String, password: String) {
        view<android.widget.EditText>(R.id.appCodeEditText).setText(appCode)
        view<android.widget.EditText>(R.id.usernameEditText).setText(user)
        view<android.widget.EditText>(R.id.passwordEditText).setText(password)
        view<android.view.View>(R.id.loginButton).performClick()
    }

    companion object {
        /** From the app's start, logs in through the login form with a user that has one centre. */
        fun loggedIn(user: String = "profe"): AppRun = start().apply {
            submitLogin("DEMO", user, "secret")
            follow()
        }

        /** Points the app at the back-end stand-in, opens the launcher activity and follows it past the splash. */
        fun start(freshData: Boolean = true): AppRun = AppRun().apply {
            if (freshData) BackendStandIn.restart()
            // FileProvider keeps its roots in a static cache, while each test gets its own data directory
            (android.support.v4.content.FileProvider::class.java.getDeclaredField("sCache")
                .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // Retrofit delivers its answers on the main looper, as on a device
            System.setProperty("java.vm.name", "Dalvik")
            current = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            follow()
        }
    }
}
