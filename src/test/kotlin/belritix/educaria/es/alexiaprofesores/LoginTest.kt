/*
 * Drives the login flow under Robolectric through AppRun, starting the app, submitting the login
 * form, waiting with idleUntil and following the activity each step starts. Each test then checks
 * both the screen reached and what getUserStored kept. The nickname passed in decides the server's
 * answer, as the assertions show: "profe" has one centre, "multi" two, "nocentre" none, and
 * "wrong" is a rejected password. Toasts are read through ShadowToast. The last test also counts
 * lines in BackendStandIn's log file to see that a request reached the server.
 */
package belritix.educaria.es.alexiaprofesores

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.login.CenterListFragment
import belritix.educaria.es.alexiaprofesores.presentation.login.LoginActivity
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.recoverPassword.RecoverActivity
import belritix.educaria.es.alexiaprofesores.utils.getUserStored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A getter, so each read asks Robolectric for the current test's application instead of
     * keeping one captured when the test class was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun logInWithOneCentreOpensMainAndStoresTheUser() {
        // With a single centre there is no choice list: login goes straight to MainActivity, and
        // the stored user must carry a token, the nickname and BackendStandIn's url.
        val app = AppRun.loggedIn("profe")
        assertTrue(app.current is MainActivity)
        val stored = context.getUserStored()!!
        assertNotNull(stored.token)
        assertEquals("profe", stored.nickname)
        assertEquals(BackendStandIn.url, stored.url)
    }

    @Test
    fun loginFormChecksItsFieldsAndShowsTheServersError() {
        val app = AppRun.start()
        // An empty password is rejected without any wait, so login_error_missing is checked at
        // once.
        app.submitLogin("DEMO", "profe", "")
        assertEquals(context.getString(R.string.login_error_missing), ShadowToast.getTextOfLatestToast())
        // A wrong password does reach the server, and its answer arrives later, hence idleUntil.
        // The activity must still be LoginActivity afterwards.
        app.submitLogin("DEMO", "profe", "wrong")
        val credentials = context.getString(R.string.error_credentials_no_valids)
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == credentials })
        assertTrue(app.current is LoginActivity)
        // A user without a centre gets error_object_no_found and also stays on the login screen.
        app.submitLogin("DEMO", "nocentre", "secret")
        val noCentre = context.getString(R.string.error_object_no_found)
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == noCentre })
        assertTrue(app.current is LoginActivity)
    }

    @Test
    fun userWithTwoCentresPicksOne() {
        val app = AppRun.start()
        app.submitLogin("DEMO", "multi", "secret")
        // Captured inside the wait, so the click below goes to the same RecyclerView that showed
        // the two rows.
        lateinit var list: RecyclerView
        // Until CenterListFragment is attached and laid out, the safe-call chain yields null and
        // the wait goes on. It ends once the list holds exactly two children, one per centre.
        assertTrue(app.idleUntil {
            (app.current.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? CenterListFragment)?.view
                ?.findViewById<RecyclerView>(R.id.centerRecyclerView)?.also { list = it }?.childCount == 2
        })
        // Index 1 is the second centre. Choosing it finishes login, and follow must reach
        // MainActivity with the user stored.
        list.getChildAt(1).performClick()
        assertTrue(app.follow() is MainActivity)
        assertEquals("multi", context.getUserStored()!!.nickname)
    }

    @Test
    fun recoverPasswordFromTheFormsLink() {
        val app = AppRun.start()
        app.view<View>(R.id.recoverPasswordTextView).performClick()
        assertTrue(app.follow() is RecoverActivity)
        val error = app.view<TextView>(R.id.recoverPasswordErrorTextView)
        // The form is checked in order: an invalid address is rejected first. Then, with a valid
        // address, an empty centre code is rejected. Both messages go to the same error view.
        app.view<EditText>(R.id.emailRecoveryTextInputEditText).setText("not an address")
        app.view<View>(R.id.recoverButton).performClick()
        assertEquals(context.getString(R.string.recover_not_valid_email), error.text.toString())
        app.view<EditText>(R.id.emailRecoveryTextInputEditText).setText("laura.martin@colegio-demo.example")
        app.view<EditText>(R.id.centerCodeTextInputEditText).setText("")
        app.view<View>(R.id.recoverButton).performClick()
        assertEquals(context.getString(R.string.recover_not_empty_code), error.text.toString())
        assertEquals(View.VISIBLE, error.visibility)
        app.view<EditText>(R.id.centerCodeTextInputEditText).setText("DEMO")
        app.view<View>(R.id.recoverButton).performClick()
        val sent = app.view<TextView>(R.id.recoverEmailSentOk)
        // Only with both fields valid is the request made, and the confirmation view is filled in
        // once the answer arrives.
        assertTrue(app.idleUntil { sent.visibility == View.VISIBLE && sent.text.isNotBlank() })
    }

    @Test
    fun storedSessionAtStartOpensMainAndRegistersThePushToken() {
        // Logging in once stores a session with a token. The in-memory token and isPinEnabled are
        // then cleared, so the next start has to restore them from storage.
        val token = AppRun.loggedIn("profe").let { context.getUserStored()!!.token!! }
        UserContainer.instance.token = null
        UserContainer.instance.isPinEnabled = null
        val log = File(BackendStandIn.logFile)
        // Registrations already in the log are counted first, so that only those made by the next
        // start raise the count.
        val before = log.readLines().count { "SET_TOKEN_PUSH" in it }
        // freshData = false keeps the user stored above, so start must open MainActivity directly
        // from the stored session.
        val app = AppRun.start(freshData = false)
        assertTrue(app.current is MainActivity)
        assertEquals(token, UserContainer.instance.token)
        // After the restore, isPinEnabled is false rather than null.
        assertEquals(false, UserContainer.instance.isPinEnabled)
        // The wait ends when a successful SET_TOKEN_PUSH line appears beyond the earlier count,
        // showing that this start registered the push token.
        assertTrue(app.idleUntil { log.readLines().count { "SET_TOKEN_PUSH" in it && "errorCode=0" in it } > before })
    }
}
