/*
 * Exercises the activities, tasks and annotations listed for one session under Robolectric,
 * against BackendStandIn. The path runs from the agenda, through SessionDetailActivity and
 * DidacticScheduleActivity, to the editor SubentityDetailSessionActivity. openListing walks from
 * the agenda's Monday to the list for a chosen card. open runs an action on that list, opens the
 * editor it started and remembers the launch intent in requests. close waits for the editor to
 * finish, hands its result back to the list against that intent, then pauses and resumes the list.
 * Each editor opened with open is closed at most once, since close removes its entry and fails if
 * none is found. Rows are found by title through rows, which lays the RecyclerView out first so
 * that its holders exist.
 */
package belritix.educaria.es.alexiaprofesores

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Instrumentation
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import belritix.educaria.es.alexiaprofesores.agenda.list.DayFragment
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.customViews.TimePickerFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.ActivitiesListFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.DidacticScheduleActivity
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.SwipeToDeleteCallback
import belritix.educaria.es.alexiaprofesores.presentation.sessionDetail.SessionDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID

/** A session's activities, tasks and annotations, reached from the agenda's Monday maths session (S-1). */
@RunWith(RobolectricTestRunner::class)
class SessionListingsTest {
    /**
     * A getter, so each test reads the application Robolectric set up for it.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun activitiesListCreateWithPhotoEditAndDelete() {
        val app = AppRun.loggedIn()
        val list = openListing(app, R.id.activitiesContainer)
        // A row known from the server's data shows the list has loaded before its menu is used.
        assertTrue(app.idleUntil { row(list, "Ejercicios de fracciones") != null })

        // A random six-character suffix keeps the title unique, so rows already on the server are
        // never matched by mistake.
        val title = "Actividad " + UUID.randomUUID().toString().take(6)
        var detail = open(app, list) { shadowOf(list).clickMenuItem(R.id.new_item) }
        // Creating with every field empty must only show activity_empty_fields and leave the
        // editor open.
        detail.findViewById<View>(R.id.createActivityButton).performClick()
        assertEquals(context.getString(R.string.activity_empty_fields), ShadowToast.getTextOfLatestToast())
        detail.findViewById<EditText>(R.id.titleTextView).setText(title)
        detail.findViewById<EditText>(R.id.descriptionTextView).setText("Con foto")
        detail.findViewById<EditText>(R.id.durationNumberEditView).setText("15")
        // The photo is attached before saving. After reopening, it must show as exactly one
        // attachment from the server.
        pickPhoto(app, detail)
        detail.findViewById<View>(R.id.createActivityButton).performClick()
        close(app, list, detail, R.string.activity_created_succesfully)
        assertTrue(app.idleUntil { row(list, title) != null })

        // Reopening the new row loads it back from the server, with one attachment and a duration
        // of 15.
        detail = open(app, list) { row(list, title)!!.performClick() }
        val attachments = detail.findViewById<ViewGroup>(R.id.linearLayoutContainerAttachmentFromService)
        assertEquals(1, attachments.childCount)
        assertEquals("15", detail.findViewById<EditText>(R.id.durationNumberEditView).text.toString())
        detail.findViewById<EditText>(R.id.durationNumberEditView).setText("40")
        detail.findViewById<View>(R.id.createActivityButton).performClick()
        close(app, list, detail, R.string.activity_update_succesfully)
        // After the update, the row's duration text must contain 40.
        assertTrue(app.idleUntil { row(list, title)?.findViewById<TextView>(R.id.durationTextView)?.text?.contains("40") == true })

        detail = open(app, list) { row(list, title)!!.performClick() }
        // Deleting goes through the editor's menu and a confirmation. Afterwards the known row
        // stays and the new one is gone.
        shadowOf(detail).clickMenuItem(R.id.delete_subentity_item)
        yes()
        close(app, list, detail, R.string.activity_delete_succesfully)
        assertTrue(app.idleUntil { row(list, "Ejercicios de fracciones") != null && row(list, title) == null })
    }


    @Test
    fun tasksListCreateWithDeliveryEditAndDeleteFromItsScreen() {
        val app = AppRun.loggedIn()
        val list = openListing(app, R.id.dutiesContainer)
        assertTrue(app.idleUntil { row(list, "Ficha de fracciones") != null })

        val title = "Tarea " + UUID.randomUUID().toString().take(6)
        var detail = open(app, list) { shadowOf(list).clickMenuItem(R.id.new_item) }
        detail.findViewById<EditText>(R.id.titleTextView).setText(title)
        detail.findViewById<View>(R.id.createTaskButton).performClick()
        assertEquals(context.getString(R.string.task_empty_fields), ShadowToast.getTextOfLatestToast())
        detail.findViewById<EditText>(R.id.descriptionTextView).setText("Para casa")
        detail.findViewById<View>(R.id.dateTimeEditView).performClick()
        // Picking a date opens a DatePickerDialog, and confirming it opens a TimePickerDialog.
        // updateDate counts months from 0, so (2027, 1, 5) with 8:05 is 5 February 2027. The field
        // ends in " 2027 8:05" and the server stores 2027-02-05T08:05:00.
        app.idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(2027, 1, 5); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        app.idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(8, 5); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        // The field has to hold the date and time before the task can be created.
        assertTrue(detail.findViewById<EditText>(R.id.dateTimeEditView).text.endsWith(" 2027 8:05"))
        detail.findViewById<RadioButton>(R.id.rbtnOnlyStudents).isChecked = true
        detail.findViewById<CheckBox>(R.id.taskEvaluableCheckBox).isChecked = true
        detail.findViewById<View>(R.id.createTaskButton).performClick()
        close(app, list, detail, R.string.task_created_successfully)
        // The list shows the date as dd MMMM yyyy HH:mm in the default locale. GregorianCalendar
        // also counts months from 0, so this is the same 5 February 2027 08:05.
        val delivery = SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault()).format(GregorianCalendar(2027, 1, 5, 8, 5).time)
        assertTrue(app.idleUntil { row(list, title)?.findViewById<TextView>(R.id.dateTextView)?.text == delivery })
        // The server's own task list for S-1 is read directly, so the stored delivery date is
        // checked apart from how the app formats it.
        val onServer = URL("${BackendStandIn.url}AcWebService/Comunicacion.svc/APP_PROF_GET_TAREAS_BY_SESION?token=${UserContainer.instance.token}&guidSesion=S-1").readText()
        assertTrue(onServer, "\"fechaEntrega\": \"2027-02-05T08:05:00\"" in onServer)

        detail = open(app, list) { row(list, title)!!.performClick() }
        // Reopening must show the only-students and evaluable choices as they were saved.
        assertTrue(detail.findViewById<RadioButton>(R.id.rbtnOnlyStudents).isChecked)
        assertTrue(detail.findViewById<CheckBox>(R.id.taskEvaluableCheckBox).isChecked)
        detail.findViewById<EditText>(R.id.descriptionTextView).setText("Para el lunes")
        detail.findViewById<View>(R.id.createTaskButton).performClick()
        close(app, list, detail, R.string.task_update_successfully)
        assertTrue(app.idleUntil { row(list, title)?.findViewById<TextView>(R.id.descriptionTextView)?.text == "Para el lunes" })

        detail = open(app, list) { row(list, title)!!.performClick() }
        shadowOf(detail).clickMenuItem(R.id.delete_subentity_item)
        yes()
        close(app, list, detail, R.string.task_delete_successfully)
        assertTrue(app.idleUntil { row(list, "Ficha de fracciones") != null && row(list, title) == null })
    }

    @Test
    fun annotationsListCreateWithRelatedActivityEditAndSwipeDelete() {
        val app = AppRun.loggedIn()
        val list = openListing(app, R.id.annotationsContainer)
        assertTrue(app.idleUntil { row(list, "Ritmo de la clase") != null })
        // The toolbar title is the annotations label followed by a count in parentheses.
        assertTrue(list.findViewById<Toolbar>(R.id.toolbar).title.startsWith(context.getString(R.string.events_annotations) + " ("))

        val title = "Nota " + UUID.randomUUID().toString().take(6)
        var detail = open(app, list) { shadowOf(list).clickMenuItem(R.id.new_item) }
        detail.findViewById<EditText>(R.id.descriptionTextView).setText("Repasar")
        detail.findViewById<View>(R.id.createAnnotationButton).performClick()
        // A description without a title is rejected with activity_empty_fields, the same message
        // activities use.
        assertEquals(context.getString(R.string.activity_empty_fields), ShadowToast.getTextOfLatestToast())
        detail.findViewById<EditText>(R.id.titleTextView).setText(title)
        detail.findViewById<RadioButton>(R.id.rbtnPrivateVisibility).isChecked = true
        val related = detail.findViewById<Spinner>(R.id.spinnerRelatedActivities)
        // The related activity is chosen by its label, and first throws if the spinner does not
        // offer it. Reopening below must show the same choice.
        related.setSelection((0 until related.count).first { related.getItemAtPosition(it) == "Repaso de números enteros" })
        app.idleUntil(1)
        detail.findViewById<View>(R.id.createAnnotationButton).performClick()
        // No toast is checked for annotations, so message is null.
        close(app, list, detail, null)
        assertTrue(app.idleUntil { row(list, title) != null })

        detail = open(app, list) { row(list, title)!!.performClick() }
        assertEquals("Repaso de números enteros", detail.findViewById<Spinner>(R.id.spinnerRelatedActivities).selectedItem)
        assertTrue(detail.findViewById<RadioButton>(R.id.rbtnPrivateVisibility).isChecked)
        detail.findViewById<EditText>(R.id.descriptionTextView).setText("Repasar los enteros")
        detail.findViewById<View>(R.id.createAnnotationButton).performClick()
        close(app, list, detail, null)
        assertTrue(app.idleUntil { row(list, title)?.findViewById<TextView>(R.id.descriptionTextView)?.text == "Repasar los enteros" })

        // Here the row is deleted by swiping, and yes confirms. This path hands no result back
        // through close, so the list is reloaded below by calling loadData on the fragment.
        swipe(app, list, row(list, title)!!)
        yes()
        // The toast is compared with a literal string, not a resource.
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == "Anotación eliminada correctamente" })
        (list.supportFragmentManager.fragments.first { it is ActivitiesListFragment } as ActivitiesListFragment).loadData()
        assertTrue(app.idleUntil { row(list, "Ritmo de la clase") != null && row(list, title) == null })
    }

    @Test
    fun activityAttachmentFromTheServerOpensAndTheCameraMenuStartsTheCamera() {
        val app = AppRun.loggedIn()
        val list = openListing(app, R.id.activitiesContainer)
        assertTrue(app.idleUntil { row(list, "Ejercicios de fracciones") != null })
        val detail = open(app, list) { row(list, "Ejercicios de fracciones")!!.performClick() }
        // The first attachment from the server is a PDF. Clicking it starts a chooser whose
        // wrapped intent views a fileprovider uri.
        val attachment = detail.findViewById<ViewGroup>(R.id.linearLayoutContainerAttachmentFromService).getChildAt(0)
        assertEquals("Ficha de fracciones.pdf", attachment.findViewById<TextView>(R.id.include_attachment_file_title).text)
        attachment.performClick()
        var chooser: Intent? = null
        assertTrue(app.idleUntil { chooser = shadowOf(detail).nextStartedActivity; chooser != null })
        val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("belritix.educaria.es.alexiaprofesores.fileprovider", view.data!!.authority)
        // The uri's last segment names a file in the editor's filesDir. Its content starts with
        // the PDF header, so the file was downloaded.
        assertTrue(File(detail.filesDir, view.data!!.lastPathSegment!!).readText().startsWith("%PDF"))

        // Writing storage is granted and an activity is registered for ACTION_IMAGE_CAPTURE, so
        // the capture intent resolves. It must carry an EXTRA_OUTPUT uri from the same
        // fileprovider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(detail.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        shadowOf(detail).clickMenuItem(R.id.attach_from_camera)
        // peek leaves the launch queued, and checkNotNull fails if the menu started nothing.
        val capture = checkNotNull(shadowOf(detail).peekNextStartedActivityForResult()).intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        assertEquals("belritix.educaria.es.alexiaprofesores.fileprovider", capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
    }

    @Test
    fun backWithUnsavedChangesAsksAndNoLeavesTheTaskAsItWas() {
        val app = AppRun.loggedIn()
        val list = openListing(app, R.id.dutiesContainer)
        assertTrue(app.idleUntil { row(list, "Ficha de fracciones") != null })
        val detail = open(app, list) { row(list, "Ficha de fracciones")!!.performClick() }
        detail.findViewById<EditText>(R.id.descriptionTextView).setText("Cambiada")
        // Going back with an unsaved change must not finish the editor. It asks with
        // activity_detail_save_message instead.
        detail.onBackPressed()
        assertTrue(!detail.isFinishing)
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.activity_detail_save_message), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Answering no closes the editor without saving, so the row keeps its original description
        // from the server.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        close(app, list, detail, null)
        assertTrue(app.idleUntil { row(list, "Ficha de fracciones")?.findViewById<TextView>(R.id.descriptionTextView)?.text == "Terminar la ficha en casa." })
    }

    @Test
    fun aTimePickerRestoredAfterTheProcessDiedClosesItself() {
        val app = AppRun.loggedIn()
        val list = openListing(app, R.id.dutiesContainer)
        // The editor opened through open is built a second time from its intent. That gives this
        // test a controller it can recreate, while requests still holds the first instance.
        val editor = Robolectric.buildActivity(SubentityDetailSessionActivity::class.java, open(app, list) { shadowOf(list).clickMenuItem(R.id.new_item) }.intent).setup()
        editor.get().findViewById<View>(R.id.dateTimeEditView).performClick()
        app.idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the date moves on to the time picker, which is still open when the editor is
        // recreated.
        assertTrue(app.idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog })
        // a new process holds none of the picker's shared fields
        listOf("listener", "defaultDate").forEach { TimePickerFragment::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // recreate saves and restores the editor, so TimePickerFragment comes back from saved
        // state with its shared fields cleared above. It must then remove itself, leaving no
        // fragment under its tag.
        val restored = editor.recreate().get()
        app.idleUntil(1)
        assertTrue(restored.supportFragmentManager.findFragmentByTag(TimePickerFragment.fragmentTag) == null)
    }

    // ---------- helpers ----------

    /** From the agenda's Monday, opens the maths session at 09:00 and then the given card's list. */
    private fun openListing(app: AppRun, card: Int): AppCompatActivity {
        // The agenda's day bar has 5 tabs once loaded, and tab 0 is Monday.
        lateinit var tabs: TabLayout
        assertTrue(app.idleUntil { find<TabLayout>(app.current.window.decorView, R.id.dayTabLayout)?.also { tabs = it }?.tabCount == 5 })
        tabs.getTabAt(0)!!.select()
        var session: View? = null
        assertTrue(app.idleUntil {
            // Searches every DayFragment, including nested ones, for the Matemáticas row whose
            // hour starts with 09:00. Until such a row exists, the wait goes on.
            session = fragments(app.current.supportFragmentManager).filterIsInstance<DayFragment>().mapNotNull { it.view }
                .flatMap { rows(it.findViewById(R.id.dayRecyclerView)) }
                .firstOrNull { it.findViewById<TextView>(R.id.subjectTitleTextView)?.text == "Matemáticas" &&
                    it.findViewById<TextView>(R.id.hourTextView)?.text?.startsWith("09:00") == true }
            session != null
        })
        // The click goes to the row's layoutContainer, and follow must reach
        // SessionDetailActivity.
        session!!.findViewById<View>(R.id.layoutContainer).performClick()
        val detail = app.follow()
        assertTrue(detail is SessionDetailActivity)
        // The annotations total starts with "(" only once the session's counts have loaded, so the
        // card is clicked after its data is in.
        assertTrue(app.idleUntil { detail.findViewById<TextView>(R.id.totalContainerTextViewAnnotations).text.startsWith("(") })
        detail.findViewById<View>(card).performClick()
        val list = app.follow()
        assertTrue(list is DidacticScheduleActivity)
        return list
    }

    /**
     * Maps each editor opened through open to the launch intent its list started it with. close
     * needs that intent to deliver the result against the same request.
     */
    private val requests = HashMap<Activity, Intent>()

    /** Runs [action] on [parent] and opens the editor it starts. */
    private fun open(app: AppRun, parent: AppCompatActivity, action: () -> Unit): AppCompatActivity {
        action()
        // Peeked rather than taken, so the queued launch is left in place before follow opens the
        // editor.
        val request = checkNotNull(shadowOf(parent).peekNextStartedActivityForResult()).intent
        val child = app.follow()
        assertTrue(child is SubentityDetailSessionActivity)
        requests[child] = request
        return child
    }

    /** Presses yes on the confirmation shown last. */
    private fun yes() {
        // The latest dialog may be a support or a framework AlertDialog, and either way its
        // positive button is clicked. Any other dialog fails the cast.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /** Swipes a list row aside, as the list's own swipe callback sees it. */
    private fun swipe(app: AppRun, list: AppCompatActivity, row: View) {
        // A new SwipeToDeleteCallback for the list's fragment is called with LEFT, as
        // ItemTouchHelper would after a left swipe. The wait ends when some dialog other than the
        // latest one already shown appears.
        val fragment = list.supportFragmentManager.fragments.first { it is ActivitiesListFragment } as ActivitiesListFragment
        val holder = list.findViewById<RecyclerView>(R.id.activitiesRecyclerView).getChildViewHolder(row)
        val shown = ShadowDialog.getLatestDialog()
        SwipeToDeleteCallback(fragment, 0, ItemTouchHelper.LEFT).onSwiped(holder, ItemTouchHelper.LEFT)
        assertTrue(app.idleUntil { ShadowDialog.getLatestDialog() !== shown })
    }

    /** Waits for the editor to close with [message], hands its result back to [parent] and resumes it. */
    private fun close(app: AppRun, parent: AppCompatActivity, child: AppCompatActivity, message: Int?) {
        // The editor finishes by itself after saving, deleting or answering no. The toast is
        // checked only when a message is given.
        assertTrue(app.idleUntil { child.isFinishing })
        message?.let { assertEquals(context.getString(it), ShadowToast.getTextOfLatestToast()) }
        // The editor's result code and intent are handed to the list against the request open
        // remembered. The entry is removed, so a second close for the same editor fails on !!.
        shadowOf(parent).receiveResult(requests.remove(child)!!, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        // The list is paused and resumed after the result, as on a device returning from the
        // editor.
        Instrumentation().run { callActivityOnPause(parent); callActivityOnResume(parent) }
    }

    /** Picks a photo from the gallery (a content provider standing in for the media store) for the activity editor. */
    private fun pickPhoto(app: AppRun, detail: AppCompatActivity) {
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val uri = Uri.parse("content://gallery/images/7")
        shadowOf(detail).clickMenuItem(R.id.attach_from_gallery)
        val pick = checkNotNull(shadowOf(detail).peekNextStartedActivityForResult()).intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The uri comes back as the pick's result. The editor then reads it through Gallery and
        // must show one local attachment.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        val local = detail.findViewById<ViewGroup>(R.id.linearLayoutContainerAttachment)
        assertTrue(app.idleUntil { local.childCount == 1 })
    }

    class Gallery : ContentProvider() {
        /**
         * Written on first use, as a 4x4 PNG in the provider's filesDir, and shared by query and
         * openFile.
         */
        private val photo by lazy {
            File(context!!.filesDir, "foto.png").apply {
                outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        override fun onCreate() = true
        /**
         * Whatever the uri, one row whose DATA column is the file's path, for code that reads the
         * path from the media columns.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf<Any>(photo.path)) }
        /**
         * Opens the same file read-only, for code that reads the stream instead of the path.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Matches rows by their titleTextView text. It returns null when no row matches, which the
     * tests use to show that a row is gone.
     */
    private fun row(activity: AppCompatActivity, title: String): View? =
        rows(activity.findViewById(R.id.activitiesRecyclerView)).firstOrNull { it.findViewById<TextView>(R.id.titleTextView)?.text == title }

    private fun rows(recycler: RecyclerView?): List<View> {
        // A list whose adapter is not set yet gives no rows instead of failing.
        if (recycler?.adapter == null) return emptyList()
        // Laying out in a 1000x5000 box creates holders for the positions that fit. Positions
        // still without a holder are skipped by mapNotNull.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 5000)
        return (0 until recycler.adapter!!.itemCount).mapNotNull { recycler.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Walks the fragment tree depth-first, each parent before its children, so fragments nested in
     * other fragments are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The view type is chosen at the call site, and the result is null when no view has the id.
     */
    private fun <T : View> find(root: View, id: Int): T? = root.findViewById(id)
}
