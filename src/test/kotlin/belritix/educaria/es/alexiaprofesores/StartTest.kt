/*
 * Robolectric tests of app start-up: once AppRun.start has run, the application is
 * AlexiaTeacherApplication and the current screen is LoginActivity, with LoginFragment in its
 * container, the three text fields and an enabled login button. A SplashActivity that is torn down
 * right away must never start another activity.
 */
package belritix.educaria.es.alexiaprofesores

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import belritix.educaria.es.alexiaprofesores.presentation.login.LoginActivity
import belritix.educaria.es.alexiaprofesores.presentation.login.LoginFragment
import belritix.educaria.es.alexiaprofesores.presentation.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashWithoutStoredUserOpensTheLoginForm() {
        val app = AppRun.start()
        assertTrue(RuntimeEnvironment.getApplication() is AlexiaTeacherApplication)
        val login = app.current
        assertTrue(login is LoginActivity)
        assertTrue(login.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is LoginFragment)
        for (id in listOf(R.id.appCodeEditText, R.id.usernameEditText, R.id.passwordEditText)) {
            assertNotNull(login.findViewById<EditText>(id))
        }
        // Compared as a nullable Boolean, so a missing button fails the assertion with a message
        // instead of throwing.
        assertEquals(true, login.findViewById<Button>(R.id.loginButton)?.isEnabled)
    }

    @Test
    fun aSplashLeftBeforeItsDelayOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash goes through pause, stop and destroy before the looper is advanced, so any
        // navigation it posted with a delay would run after destruction.
        splash.pause().stop().destroy()
        // Running the main looper four seconds ahead executes every task posted within that
        // window; the assertion then checks that none of them started an activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
