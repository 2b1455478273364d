/*
 * Covers a logged-in teacher's profile screen, notifications tab and push messages under
 * Robolectric, against BackendStandIn. Screens are opened by hand: started builds whichever
 * activity a screen launched last, and results go back through receiveResult. What a screen shows
 * is read as flattened visible texts through texts and rows. What the server holds is read either
 * from its log file, by counting lines with errorCode=0, or by asking for the profile directly
 * with the session's token. Where a test changes UserContainer's token or URLContainer's url for
 * one step, it puts the value back before the steps that need it.
 */
package belritix.educaria.es.alexiaprofesores

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowInstrumentation
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.domain.services.AppFirebaseMessagingService
import belritix.educaria.es.alexiaprofesores.presentation.login.LoginActivity
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.teacherProfile.TeacherProfileActivity
import belritix.educaria.es.alexiaprofesores.utils.getUserStored
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileNotificationsTest {
    /**
     * A getter, so each test reads the application Robolectric created for it.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Rereads the whole file on every call, so counts taken before and after an action differ only
     * by the lines written in between.
     */
    private fun log() = File(BackendStandIn.logFile).readLines()

    /** Opens the activity that [from] started last. */
    private fun started(from: Activity): AppCompatActivity {
        // nextStartedActivity takes the intent off the queue, so each launch can be opened only
        // once. checkNotNull fails with the launching activity's name when nothing was started.
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.simpleName} started no activity" }
        // The class comes from the intent's component name, and setup creates, starts and resumes
        // it, so the returned activity is live with its views in place.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
    }

    /**
     * An invisible view contributes nothing, and neither do its children. A visible TextView
     * contributes its text, while a ViewGroup contributes its children's texts in order. Example:
     * a visible row with a title and a gone subtitle yields one string.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView): List<String> {
        // Measuring and laying out in a 1000x4000 box makes the list create its rows before they
        // are read. Each row's texts are joined with " | ".
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    /** The teacher's profile as the server now holds it (the app's own request, made with the session's token). */
    private fun profileOnServer(): String =
        URL("${BackendStandIn.url}AcWebService/Filiacion.svc/APP_PROF_GET_PROFESOR_DETALLE?token=${UserContainer.instance.token}").readText()

    /**
     * The photo value is cut out of the raw profile text with a regex. An empty value also
     * matches, which the removal check relies on, and !! fails if the field is missing.
     */
    private fun photoOnServer() = Regex("\"photo\": \"([^\"]*)\"").find(profileOnServer())!!.groupValues[1]

    private fun openProfile(app: AppRun): AppCompatActivity {
        // The profile is opened from the main menu. Waiting for the teacher's name shows the
        // server's data has arrived before callers read other fields.
        shadowOf(app.current).clickMenuItem(R.id.profile)
        val profile = started(app.current)
        assertTrue(profile is TeacherProfileActivity)
        val name = profile.findViewById<TextView>(R.id.teacherName)
        // The name is the check that the profile request completed, since it is filled in only
        // from the server's answer.
        assertTrue(app.idleUntil { name.text.toString() == "Laura Martín Gil" })
        return profile
    }

    @Test
    fun notificationsTabListsTheNotificationsAndTheFilterReloadsThem() {
        val app = AppRun.loggedIn()
        val main = app.current
        // Tab 4 is the notifications tab, and six rows is the server's unfiltered list.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(4)!!.select()
        val list = main.findViewById<RecyclerView>(R.id.notificationListRecyclerView)
        // This wait's result is not asserted, so that the next line can fail with the actual size.
        app.idleUntil { rows(list).size == 6 }
        assertEquals(6, rows(list).size)
        assertTrue(rows(list).any { "Solicitud de entrevista" in it && "Marta Ruiz Campos" in it })
        assertTrue(rows(list).any { "Falta de asistencia" in it })

        /** Opens the filter screen, lets [choose] act on it, saves, and waits for [count] rows. */
        fun filter(count: Int, choose: (AppCompatActivity) -> Unit) {
            // main is paused before the filter screen opens and resumed after its result is
            // delivered, in the order a device uses, so any reload tied to resuming runs with the
            // new filter.
            ShadowInstrumentation.getInstrumentation().callActivityOnPause(main)
            shadowOf(main).clickMenuItem(R.id.setFilters)
            val filters = started(main)
            choose(filters)
            shadowOf(filters).clickMenuItem(R.id.menu_item_save_filters)
            // Saving must end with RESULT_OK. The filter screen's result intent is then handed to
            // main against its launch intent.
            assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)
            shadowOf(main).receiveResult(filters.intent, Activity.RESULT_OK, shadowOf(filters).resultIntent)
            ShadowInstrumentation.getInstrumentation().callActivityOnResume(main)
            app.idleUntil { rows(list).size == count }
            // The rows themselves form the failure message, so a wrong count shows what was
            // listed.
            assertEquals(rows(list).toString(), count, rows(list).size)
        }
        // The radio button is matched by its label, and first throws if no button has that text.
        fun radio(filters: AppCompatActivity, name: String) = filters.findViewById<RadioGroup>(R.id.radioGroupFilter).let { group ->
            (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == name }.performClick()
        }
        // A section row is matched by any visible text inside it, and the whole row is clicked.
        fun tick(filters: AppCompatActivity, name: String) = filters.findViewById<ViewGroup>(R.id.sectionsLinearLayout).let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { name in texts(it) }.performClick()
        }

        // The filters build on what the screen kept. One radio choice leaves 1 row, and choosing
        // all brings back 6. Ticking one section leaves 2 rows, all of that kind, and ticking a
        // second section raises that to 3, with exactly one row of the new kind.
        filter(1) { radio(it, "Entrevistas aceptadas") }
        assertTrue(rows(list)[0], rows(list)[0].contains("Entrevista aceptada") && rows(list)[0].contains("Ana López Prieto"))
        filter(6) { radio(it, context.getString(R.string.filters_notifications_all)) }
        filter(2) { tick(it, "Falta de asistencia") }
        assertTrue(rows(list).all { "Falta de asistencia" in it })
        filter(3) { tick(it, "Comportamiento") }
        assertEquals(1, rows(list).count { "Comportamiento" in it })
    }

    @Test
    fun profileShowsTheTeacherAndItsPhotoIsChangedAndRemoved() {
        val app = AppRun.loggedIn()
        val profile = openProfile(app)
        assertTrue(texts(profile.window.decorView).contains("laura.martin@colegio-demo.example"))
        assertTrue(texts(profile.window.decorView).contains("Física y Química"))

        // a small picture from the gallery
        val file = File(context.cacheDir, "pick.png")
        // An 8x6 PNG is written to the cache, so the uploaded picture differs in content from the
        // photo already on the server.
        file.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        // The storage permission is granted before the picker opens, since choosing from the
        // gallery reads external storage.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        profile.findViewById<View>(R.id.studentPhotoPicker).performClick()
        app.idleUntil(1)
        // The picker is a support DialogFragment tagged ImageSelectorDialog whose dialog is a
        // framework AlertDialog. Its entries are found by their string, not by position.
        val picker = android.support.v4.app.DialogFragment::class.java.cast(profile.supportFragmentManager.findFragmentByTag("ImageSelectorDialog"))
        val items = (picker.dialog as android.app.AlertDialog).listView
        val gallery = (0 until items.adapter.count).first { items.adapter.getItem(it) == context.getString(R.string.profile_gallery) }
        // performItemClick takes the row view, its position and its id, as a tap on the list
        // would.
        items.performItemClick(items.getChildAt(gallery), gallery, items.adapter.getItemId(gallery))
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The old address and its bytes are read before the result is delivered, so the checks
        // below show both a new address and new content.
        val oldPhoto = photoOnServer()
        val oldBytes = URL(oldPhoto).readBytes()
        val before = log().count { "APP_PROF_SET_FOTO" in it && "errorCode=0" in it }
        // Handing back RESULT_OK with the file's uri completes the pick. The upload counts as done
        // once a new successful APP_PROF_SET_FOTO line appears.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(app.idleUntil { log().count { "APP_PROF_SET_FOTO" in it && "errorCode=0" in it } > before })
        val newPhoto = photoOnServer()
        assertNotEquals(oldPhoto, newPhoto)
        assertFalse(oldBytes.contentEquals(URL(newPhoto).readBytes()))

        // remove it, after confirming
        profile.findViewById<View>(R.id.studentPhotoPicker).performClick()
        app.idleUntil(1)
        // The picker is looked up again for the second click, and this time the remove entry is
        // chosen.
        val picker2 = profile.supportFragmentManager.findFragmentByTag("ImageSelectorDialog") as android.support.v4.app.DialogFragment
        val items2 = (picker2.dialog as android.app.AlertDialog).listView
        val remove = (0 until items2.adapter.count).first { items2.adapter.getItem(it) == context.getString(R.string.profile_remove_picture) }
        items2.performItemClick(items2.getChildAt(remove), remove, items2.adapter.getItemId(remove))
        // Removal asks for confirmation first. Its positive button makes the server's photo field
        // empty.
        app.idleUntil(1)
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.idleUntil { photoOnServer() == "" })
    }

    @Test
    fun supportOpensAnEmailWithTheProfile() {
        val app = AppRun.loggedIn()
        val profile = openProfile(app)
        profile.findViewById<View>(R.id.supportButton).performClick()
        // The mail intent must be a mailto SENDTO whose body contains the teacher's full name as
        // the profile shows it.
        val mail = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Laura Martín Gil"))
    }

    @Test
    fun logOutFromTheProfileAfterConfirming() {
        val app = AppRun.loggedIn()
        // The token is kept from before logout, so the last check can show that the server now
        // rejects it.
        val token = UserContainer.instance.token
        val profile = openProfile(app)
        profile.findViewById<View>(R.id.logoutButton).performClick()
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var login: Intent? = null
        // Logout completes later, so the wait polls the profile's next launch. That launch must be
        // LoginActivity with NEW_TASK and CLEAR_TASK both set.
        assertTrue(app.idleUntil { login = shadowOf(profile).nextStartedActivity; login != null })
        assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
        assertTrue(login!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && login!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The stored user is still there, but without a token.
        assertNull(context.getUserStored()!!.token)
        assertTrue(log().any { "APP_PROF_GET_LOGOUT" in it && "errorCode=0" in it })
        // the server no longer knows the token
        assertTrue("\"errorCode\": 3" in URL("${BackendStandIn.url}AcWebService/Filiacion.svc/APP_PROF_GET_PROFESOR_DETALLE?token=$token").readText())
    }

    @Test
    fun anExpiredSessionOnAnyScreenLogsOut() {
        val app = AppRun.loggedIn()
        val main = app.current
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(4)!!.select()
        app.idleUntil(1)
        // A token the server does not know. After a refresh, the answer must send the app to
        // LoginActivity and clear the stored token.
        UserContainer.instance.token = "expired"
        val layout = main.findViewById<SwipeRefreshLayout>(R.id.notificationListSwipeRefresh)
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it starts the same reload a pull-down gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        var login: Intent? = null
        assertTrue(app.idleUntil { login = shadowOf(main).nextStartedActivity; login?.component?.className == LoginActivity::class.java.name })
        assertNull(context.getUserStored()!!.token)
    }

    @Test
    fun pushTokenIsRegisteredWithASessionAndAMessageOpensTheNotificationsTab() {
        val app = AppRun.loggedIn()
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // Counts the successful SET_TOKEN_PUSH lines again on each call.
        val sent = { log().count { "SET_TOKEN_PUSH" in it && "errorCode=0" in it } }
        val before = sent()
        // With a session present, a new push token is sent to the server.
        service.onNewToken("push-token-1")
        assertTrue(app.idleUntil { sent() > before })
        val token = UserContainer.instance.token
        // Without a session token, a second new token must not be sent, so after waiting the count
        // is still before + 1. The token is put back for the message checks that follow.
        UserContainer.instance.token = null
        service.onNewToken("push-token-2")
        app.idleUntil(2)
        assertEquals(before + 1, sent())
        UserContainer.instance.token = token

        // A data message with a title and a body must produce exactly one notification carrying
        // those two texts. single fails on none or several.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "Nueva incidencia", "body" to "Pablo García López")))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Nueva incidencia", shadowOf(notification).contentTitle.toString())
        assertEquals("Pablo García López", shadowOf(notification).contentText.toString())
        // The notification's PendingIntent is opened as MainActivity. It must land on page 4, with
        // that page's fragment marked as showing its menu.
        val open = shadowOf(notification.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        assertEquals(4, main.findViewById<ViewPager>(R.id.mainVieWPager).currentItem)
        assertTrue(main.adapter.getItem(4).isMenuVisible)
    }

    @Test
    fun profileThatCannotBeLoadedShowsTheEmptyViewWhoseButtonLogsOut() {
        val app = AppRun.loggedIn()
        val url = URLContainer.instance.url
        // Loading the profile must fail at this address, giving error_connection. The real url is
        // put back in finally, so later steps and tests reach the server even if an assertion
        // fails.
        URLContainer.instance.url = "http://127.0.0.1:9/"
        try {
            shadowOf(app.current).clickMenuItem(R.id.profile)
            val profile = started(app.current)
            val button = profile.findViewById<View>(R.id.emptyViewLogoutButton)
            assertTrue(app.idleUntil { button.visibility == View.VISIBLE })
            // When the profile cannot load, the usual logout button stays GONE and the empty
            // view's button takes its place. It still clears the stored token and opens
            // LoginActivity.
            assertEquals(View.GONE, profile.findViewById<View>(R.id.logoutButton).visibility)
            assertEquals(context.getString(R.string.error_connection), ShadowToast.getTextOfLatestToast())
            button.performClick()
            var login: Intent? = null
            assertTrue(app.idleUntil { login = shadowOf(profile).nextStartedActivity; login != null })
            assertEquals(LoginActivity::class.java.name, login!!.component!!.className)
            assertNull(context.getUserStored()!!.token)
        } finally {
            URLContainer.instance.url = url
        }
    }
}
