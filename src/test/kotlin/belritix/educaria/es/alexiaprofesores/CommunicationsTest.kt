package belritix.educaria.es.alexiaprofesores

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.MediaStore
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import belritix.educaria.es.alexiaprofesores.communications.CommunicationsListFragment
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.addReceivers.AddReceiversActivity
import belritix.educaria.es.alexiaprofesores.presentation.communicationDetail.CommunicationDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.contactsList.ContactsActivity
import belritix.educaria.es.alexiaprofesores.presentation.contactsList.ContactsListFragment
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.NewCommunicationActivity
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.communicationOptions.CommunicationOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CommunicationsTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun communicationsTabListsReceivedAndSentAndLoadsMoreAtTheEnd() {
        val app = AppRun.loggedIn()
        // 22 sent ones push the oldest sent communication onto the second page (the app asks for 20)
        repeat(22) { post("""{"token":"${UserContainer.instance.token}","asunto":"Aviso $it","descripcion":"Texto",
            "destinatarios":{"empleados":[{"guid":"P-2","rol":"E"}]}}""") }
        // Opening the tab after the posts means its first load already includes them.
        val list = communicationsTab(app)
        // Waits for two received communications and one sent one to appear together in the first
        // page.
        assertTrue(app.idleUntil {
            titles(list).containsAll(listOf("Claustro del jueves", "Ausencia de Pablo el viernes", "Reunión de tutores"))
        })
        // The oldest sent communication is pushed past the first page by the posts, so it is not
        // listed yet.
        assertFalse("Excursión al museo de la ciencia" in titles(list))
        // The row's own reply button opens a composer without going through the detail.
        row(list, "Ausencia de Pablo el viernes").findViewById<View>(R.id.replyButton).performClick()
        val reply = app.open()
        // A reply's subject is the original one prefixed with "RE: ", and its recipient is the
        // original sender.
        assertEquals("RE: Ausencia de Pablo el viernes", reply.findViewById<EditText>(R.id.subjectEditText).text.toString())
        assertEquals("Ana López Prieto", reply.findViewById<TextView>(R.id.receiverTextView).text.toString())
        // This menu id switches the list to sent communications, as the titles checked next show.
        list.onOptionsItemSelected(RoboMenuItem(R.id.scheduled_interviews))
        assertTrue(app.idleUntil { titles(list).firstOrNull()?.startsWith("Aviso") == true })
        assertFalse("Claustro del jueves" in titles(list))
        list.onOptionsItemSelected(RoboMenuItem(R.id.addCommunication))
        // A cancelled composer result goes back to the main activity. The toolbar check then shows
        // the list stays on the sent view.
        shadowOf(app.current).receiveResult(app.open().intent, Activity.RESULT_CANCELED, null)
        assertEquals(context.getString(R.string.sent_toolbar_text), app.view<TextView>(R.id.mainToolbarTitleTextView).text.toString())
        val recycler = list.view!!.findViewById<RecyclerView>(R.id.communicationsRecyclerView)
        // a next page that fails offline is asked for again on the next scroll
        val url = URLContainer.instance.url
        // An address nothing serves, so the next-page request fails to connect.
        URLContainer.instance.url = "http://127.0.0.1:9/"
        // A 100-pixel list attaches only a few rows, so scrolling by 20000 pixels reaches the end
        // and asks for the next page.
        rows(recycler, 100)
        recycler.scrollBy(0, 20000)
        // The failed page shows the connection-error toast.
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.error_connection) })
        // The URL is restored without `try`/`finally`, so a failed assertion above leaves it
        // pointing nowhere for the rest of this test.
        URLContainer.instance.url = url
        // Scrolling back up and down again lets the scroll listener see a new move to the end,
        // which triggers the retry.
        recycler.scrollBy(0, -20000)
        rows(recycler, 100)
        recycler.scrollBy(0, 20000)
        // More than 21 entries means the second page was appended after the first 20.
        assertTrue(app.idleUntil { list.allCommunications!!.communicationsList!!.size > 21 })
        rows(recycler, 100)
        recycler.scrollBy(0, 20000)
        // After the final scroll the last shown row is the oldest sent communication, now on the
        // loaded second page.
        assertEquals("Excursión al museo de la ciencia", titles(list, 100).last())
    }

    @Test
    fun readingOneShowsBodyRecipientsAndAttachmentAndMarksItRead() {
        val app = AppRun.loggedIn()
        val list = communicationsTab(app)
        assertTrue(app.idleUntil { "Claustro del jueves" in titles(list) })
        // `isLeido` is false before the communication is opened.
        assertEquals(false, item(list, "Claustro del jueves").isLeido)
        row(list, "Claustro del jueves").performClick()
        // The fragment starts the detail through its activity, so `follow` finds it in the current
        // activity's queue.
        val detail = app.follow()
        assertTrue(detail is CommunicationDetailActivity)
        val subject = detail.findViewById<TextView>(R.id.subjectTextView)
        // The detail loads asynchronously; the subject appearing marks the end of the load.
        assertTrue(app.idleUntil { subject.text.toString() == "Claustro del jueves" })
        assertEquals("Carmen Ruiz Blanco", detail.findViewById<TextView>(R.id.senderTextView).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.descriptionTextView).text.startsWith("Os recuerdo que el claustro"))
        // A communication sent to the teacher shows the "me" text as its recipient.
        assertEquals(context.getString(R.string.communication_detail_me), detail.findViewById<TextView>(R.id.receiverTextView).text.toString())
        // This communication does not allow answers, so the answer button stays hidden.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.answerButton).visibility)

        // Tapping the recipients area opens a dialog listing them one per row.
        detail.findViewById<View>(R.id.receiversLinearLayout).performClick()
        app.idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialogList = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.dialogRecyclerView)
        assertTrue(rows(dialogList).single().findViewById<TextView>(R.id.receiverTextView).text.startsWith("Claustro"))
        ShadowDialog.getLatestDialog().dismiss()

        val attachments = detail.findViewById<LinearLayout>(R.id.containerAttachmentFromServiceLinearLayout)
        assertEquals("calendario.pdf", attachments.getChildAt(0).findViewById<TextView>(R.id.include_attachment_file_title).text.toString())
        // Tapping the attachment downloads it and then starts a chooser for a viewer.
        attachments.getChildAt(0).performClick()
        var chooser: Intent? = null
        // The chooser is started through the application context, so its shadow's queue is polled.
        assertTrue(app.idleUntil { chooser = shadowOf(context).nextStartedActivity; chooser != null })
        // The chooser wraps the actual view intent in `EXTRA_INTENT`.
        val view = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The URI comes from the app's `FileProvider` for a file in its files directory.
        assertEquals("content://belritix.educaria.es.alexiaprofesores.fileprovider/files/calendario.pdf", view.data.toString())
        assertEquals("application/pdf", view.type)
        // ISO-8859-1 maps each byte to one character, so the file's first bytes can be compared to
        // the PDF signature.
        assertTrue(File(context.filesDir, "calendario.pdf").readText(Charsets.ISO_8859_1).startsWith("%PDF"))

        // This menu id switches back to received communications and reloads them, so the read flag
        // comes from the server.
        list.onOptionsItemSelected(RoboMenuItem(R.id.requested_interviews))
        assertTrue(app.idleUntil { item(list, "Claustro del jueves").isLeido == true })
    }

    @Test
    fun answerFromTheDetailOpensAnAnswerToTheSenderAndSendsIt() {
        val app = AppRun.loggedIn()
        val list = communicationsTab(app)
        assertTrue(app.idleUntil { "Ausencia de Pablo el viernes" in titles(list) })
        row(list, "Ausencia de Pablo el viernes").performClick()
        val detail = app.follow()
        val answer = detail.findViewById<View>(R.id.answerButton)
        // The answer button appears only once the detail has loaded a communication that allows
        // answers.
        assertTrue(app.idleUntil { answer.visibility == View.VISIBLE })
        answer.performClick()
        val reply = app.follow()
        assertTrue(reply is NewCommunicationActivity)
        val subject = reply.findViewById<EditText>(R.id.subjectEditText)
        assertEquals("RE: Ausencia de Pablo el viernes", subject.text.toString())
        // A reply's subject cannot be edited.
        assertFalse(subject.isEnabled)
        assertEquals("Ana López Prieto", reply.findViewById<TextView>(R.id.receiverTextView).text.toString())
        reply.findViewById<EditText>(R.id.descriptionEditText).setText("Gracias por avisar.")
        shadowOf(reply).clickMenuItem(R.id.menu_item_send)
        val sent = context.getString(R.string.new_communication_send_ok)
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == sent })
        // A successful send finishes the composer with `RESULT_OK`.
        assertTrue(reply.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(reply).resultCode)
        // The reply then appears among the sent communications.
        list.onOptionsItemSelected(RoboMenuItem(R.id.scheduled_interviews))
        assertTrue(app.idleUntil { "RE: Ausencia de Pablo el viernes" in titles(list) })
    }

    @Test
    fun sendNewCommunicationWithChosenRecipientsOptionsAndOneAttachment() {
        val app = AppRun.loggedIn()
        val list = communicationsTab(app)
        list.onOptionsItemSelected(RoboMenuItem(R.id.addCommunication))
        val new = app.open()
        assertTrue(new is NewCommunicationActivity)
        new.findViewById<EditText>(R.id.subjectEditText).setText("Salida al teatro")
        new.findViewById<EditText>(R.id.descriptionEditText).setText("El martes vamos al teatro.")

        // a student, searched by name, and the tutors chosen for them
        new.findViewById<View>(R.id.addContactsImageView).performClick()
        // `contacts` is reassigned later, when the contacts screen is opened a second time.
        var contacts = app.open()
        assertTrue(contacts is ContactsActivity)
        // Tab 0 of the contacts screen holds the students.
        val students = contactsTab(contacts, 0)
        // More than one row shows the full list has loaded before the search narrows it.
        assertTrue(app.idleUntil { contactNames(students).size > 1 })
        // `submit = true` runs the query at once.
        contacts.findViewById<SearchView>(R.id.contactSearchView).setQuery("pablo", true)
        assertTrue(app.idleUntil { contactNames(students) == listOf("Pablo García López") })
        // Tapping a student opens a screen to choose which of their tutors receive it.
        rows(students.view!!.findViewById(R.id.contactRecyclerView))[0].performClick()
        val tutors = app.open()
        assertTrue(tutors is AddReceiversActivity)
        val tutorList = tutors.findViewById<RecyclerView>(R.id.receiversRecyclerView)
        assertTrue(app.idleUntil { tutorList.adapter?.itemCount == 4 })
        rows(tutorList)[0].performClick()
        rows(tutorList)[1].performClick()
        tutors.findViewById<View>(R.id.addReceiversButton).performClick()
        // Results go back in order: the tutors screen to the contacts screen, then the contacts
        // screen to the composer.
        app.back(contacts, tutors)
        app.back(new, contacts)
        val receivers = new.findViewById<TextView>(R.id.receiversNumberTextView)
        // Each chosen tutor counts as one recipient, giving "(2)".
        assertEquals("(2)", receivers.text.toString())

        // a teacher, from the teachers tab
        new.findViewById<View>(R.id.addContactsImageView).performClick()
        contacts = app.open()
        // Tab 1 holds the teachers.
        contacts.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val teachers = contactsTab(contacts, 1)
        assertTrue(app.idleUntil { "Jordi Puig Serra" in contactNames(teachers) })
        // A teacher is added directly on tap, without a picker, raising the count to three.
        rows(teachers.view!!.findViewById(R.id.contactRecyclerView))[contactNames(teachers).indexOf("Jordi Puig Serra")].performClick()
        app.back(new, contacts)
        assertEquals("(3)", receivers.text.toString())

        // options: send by e-mail and allow answers
        shadowOf(new).clickMenuItem(R.id.menu_item_options)
        val options = app.open()
        assertTrue(options is CommunicationOptionsActivity)
        options.findViewById<View>(R.id.sendByEmailInclude).performClick()
        options.findViewById<View>(R.id.allowAnswerInclude).performClick()
        // Saving uses the same menu id as the filters screen.
        shadowOf(options).clickMenuItem(R.id.menu_item_save_filters)
        app.back(new, options)

        // one photo from the camera; a second one is refused
        attachPhoto(app, new)
        // With one attachment already present, the gallery is refused with a toast.
        shadowOf(new).clickMenuItem(R.id.menu_attach_from_gallery)
        assertEquals(context.getString(R.string.new_communication_just_one_attach), ShadowToast.getTextOfLatestToast())

        shadowOf(new).clickMenuItem(R.id.menu_item_send)
        val sent = context.getString(R.string.new_communication_send_ok)
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == sent })
        // The composer's result goes back to the main activity, which started it.
        app.back(list.activity!!, new)
        // Switches to sent communications to find the new one.
        list.onOptionsItemSelected(RoboMenuItem(R.id.scheduled_interviews))
        assertTrue(app.idleUntil { "Salida al teatro" in titles(list) })
        val item = item(list, "Salida al teatro")
        // The attachment and the allow-answers option show up as the communication's
        // `tieneAdjuntos` and `isContestable` flags.
        assertEquals(true, item.tieneAdjuntos)
        assertEquals(true, item.isContestable)
        // The detail's recipient text lists both the teacher and the student chosen above.
        row(list, "Salida al teatro").performClick()
        val detail = app.open()
        val to = detail.findViewById<TextView>(R.id.receiverTextView)
        assertTrue(app.idleUntil { to.text.contains("Jordi Puig Serra") })
        assertTrue(to.text.contains("Pablo García López"))
    }

    @Test
    fun severalStudentsAndAGroupBecomeRecipientsAndTheDialogAndAttachmentCanTakeThemOut() {
        val app = AppRun.loggedIn()
        communicationsTab(app).onOptionsItemSelected(RoboMenuItem(R.id.addCommunication))
        val new = app.open()
        // Shows the recipient count in parentheses, checked after each change.
        val count = new.findViewById<TextView>(R.id.receiversNumberTextView)

        // with no recipients yet, tapping them opens the contacts; two students picked by a long press, for their families
        new.findViewById<View>(R.id.receiverTextView).performClick()
        var contacts = app.open()
        val students = contactsTab(contacts, 0)
        val studentList = students.view!!.findViewById<RecyclerView>(R.id.contactRecyclerView)
        assertTrue(app.idleUntil { contactNames(students).size > 1 })
        // A long press starts multiple selection; the plain click after it adds a second student.
        rows(studentList)[0].performLongClick()
        rows(studentList)[1].performClick()
        // Confirming the selection opens one picker for both students.
        students.view!!.findViewById<View>(R.id.confirmListButton).performClick()
        var pick = app.open()
        // The tutors option sends to the families; with two students, the count becomes "(2)".
        pick.findViewById<View>(R.id.tutorsLayout).performClick()
        pick.findViewById<View>(R.id.addReceiversButton).performClick()
        app.back(contacts, pick)
        app.back(new, contacts)
        assertEquals("(2)", count.text.toString())

        // a group, for its students
        new.findViewById<View>(R.id.addContactsImageView).performClick()
        contacts = app.open()
        // Tab 2 holds the groups.
        contacts.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val groups = contactsTab(contacts, 2)
        assertTrue(app.idleUntil { "1º ESO A" in contactNames(groups) })
        rows(groups.view!!.findViewById(R.id.contactRecyclerView))[contactNames(groups).indexOf("1º ESO A")].performClick()
        pick = app.open()
        // For a group, the students option adds the group as one recipient, as the "(3)" shows.
        pick.findViewById<View>(R.id.studentsLayout).performClick()
        pick.findViewById<View>(R.id.addReceiversButton).performClick()
        app.back(contacts, pick)
        app.back(new, contacts)
        assertEquals("(3)", count.text.toString())
        assertTrue(new.findViewById<TextView>(R.id.receiverTextView).text.contains("1º ESO A"))

        // with recipients, tapping "to" opens them for editing; one taken out
        new.findViewById<View>(R.id.toTextView).performClick()
        assertTrue(app.idleUntil { ShadowDialog.getLatestDialog() != null })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val edited = dialog.findViewById<RecyclerView>(R.id.dialogRecyclerView)
        // All three recipients are listed for editing.
        assertEquals(3, rows(edited).size)
        // The third row is the group, as the check after the dialog confirms.
        rows(edited)[2].findViewById<View>(R.id.deleteReceiverImageView).performClick()
        // Removals take effect only when the dialog is confirmed with its positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.idleUntil { count.text.toString() == "(2)" })
        assertFalse(new.findViewById<TextView>(R.id.receiverTextView).text.contains("1º ESO A"))

        // a removed attachment makes room for another
        attachPhoto(app, new)
        val attached = new.findViewById<LinearLayout>(R.id.containerAttachmentLinearLayout)
        attached.getChildAt(0).findViewById<View>(R.id.deleteAttachment).performClick()
        // Deleting the attachment removes its row at once.
        assertEquals(0, attached.childCount)
        shadowOf(new).clickMenuItem(R.id.menu_attach_from_gallery)
        // The gallery now starts a pick intent instead of showing the one-attachment toast.
        assertEquals(Intent.ACTION_PICK, shadowOf(context).nextStartedActivity.action)
    }

    @Test
    fun offlineTheDetailClosesAndSendingIsRefused() {
        val app = AppRun.loggedIn()
        val list = communicationsTab(app)
        assertTrue(app.idleUntil { "Reunión de tutores" in titles(list) })
        val network = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app see no connection without any request being sent.
        shadowOf(network).setActiveNetworkInfo(null)
        val offline = context.getString(R.string.error_connection)
        row(list, "Reunión de tutores").performClick()
        // The detail checks the connection as it opens, shows the error toast and finishes at
        // once.
        val detail = app.open()
        assertEquals(offline, ShadowToast.getTextOfLatestToast())
        assertTrue(detail.isFinishing)
        // Clearing the toast makes the next assertion see only what the composer shows.
        ShadowToast.reset()
        list.onOptionsItemSelected(RoboMenuItem(R.id.addCommunication))
        val new = app.open()
        shadowOf(new).clickMenuItem(R.id.menu_item_send)
        assertEquals(offline, ShadowToast.getTextOfLatestToast())
        // A refused send keeps the composer open.
        assertFalse(new.isFinishing)
    }

    @Test
    fun sendingNeedsSubjectTextAndRecipients() {
        val app = AppRun.loggedIn()
        val list = communicationsTab(app)
        list.onOptionsItemSelected(RoboMenuItem(R.id.addCommunication))
        val new = app.open()
        val empty = context.getString(R.string.activity_empty_fields)
        // With subject, text and recipients all empty, sending is refused.
        shadowOf(new).clickMenuItem(R.id.menu_item_send)
        assertEquals(empty, ShadowToast.getTextOfLatestToast())
        new.findViewById<EditText>(R.id.subjectEditText).setText("Asunto")
        new.findViewById<EditText>(R.id.descriptionEditText).setText("Texto")
        ShadowToast.reset()
        // Subject and text alone are still not enough without recipients.
        shadowOf(new).clickMenuItem(R.id.menu_item_send)
        assertEquals(empty, ShadowToast.getTextOfLatestToast())
        // Each refusal leaves the composer open.
        assertFalse(new.isFinishing)
    }

    // ---------- helpers ----------

    /** Shows the communications tab of the main screen and waits for its first rows. */
    private fun communicationsTab(app: AppRun): CommunicationsListFragment {
        val main = app.current
        // Tab 2 of the main screen is the communications tab.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // `single` fails unless exactly one communications fragment is attached to the main
        // activity.
        val list = main.supportFragmentManager.fragments.filterIsInstance<CommunicationsListFragment>().single()
        // Returns only once rows are shown, so an empty list ends in the assertion failure.
        assertTrue(app.idleUntil { titles(list).isNotEmpty() })
        return list
    }

    /**
     * The tab index is used as the position in the fragment manager's list, so it matches only
     * while the fragments are added in tab order.
     */
    private fun contactsTab(contacts: AppCompatActivity, tab: Int): ContactsListFragment =
        contacts.supportFragmentManager.fragments.filterIsInstance<ContactsListFragment>()[tab]

    /**
     * A contact row is a student, teacher or group row; the first of their name views found gives
     * the text.
     */
    private fun contactNames(tab: Fragment) = rows(tab.view!!.findViewById(R.id.contactRecyclerView)).mapNotNull { row ->
        listOf(R.id.contactStudentNameTextView, R.id.contactTeacherNameTextView, R.id.contactGroupNameTextView)
            .mapNotNull { row.findViewById<TextView>(it) }.firstOrNull()?.text?.toString()
    }

    /** Lays a list out [height] pixels high and returns the rows it shows. */
    private fun rows(list: RecyclerView, height: Int = 20000): List<View> {
        // `EXACTLY` specs fix the list at 1000 pixels wide and `height` pixels high.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        // Only rows that fit in `height` become children. The paging test passes 100 to keep part
        // of the list off screen.
        list.layout(0, 0, 1000, height)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows without a title view, such as a loading row, are skipped by `mapNotNull`.
     */
    private fun titles(list: CommunicationsListFragment, height: Int = 20000) =
        rows(list.view!!.findViewById(R.id.communicationsRecyclerView), height)
            .mapNotNull { it.findViewById<TextView>(R.id.titleTextView)?.text?.toString() }

    /**
     * `first` throws when no row with that title is attached.
     */
    private fun row(list: CommunicationsListFragment, title: String) = rows(list.view!!.findViewById(R.id.communicationsRecyclerView))
        .first { it.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == title }

    /**
     * Reads the fragment's data model rather than the screen, so flags like `isLeido` can be
     * checked.
     */
    private fun item(list: CommunicationsListFragment, title: String) =
        list.allCommunications!!.communicationsList!!.first { it.titulo == title }

    /** Takes a photo with a camera app for the new communication and waits for it to be attached. */
    private fun attachPhoto(app: AppRun, new: Activity) {
        // The app needs this permission before it starts the camera.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A camera activity registered with the package manager gives `ACTION_IMAGE_CAPTURE` a
        // handler to resolve to.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(context.packageManager).addActivityIfNotPresent(camera)
        shadowOf(context.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(new).clickMenuItem(R.id.menu_attach_from_camera)
        val capture = shadowOf(context).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The photo is written where the app's `EXTRA_OUTPUT` URI points: the same file name in
        // the external Pictures directory.
        val photo = File(context.getExternalFilesDir("Pictures"), capture.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        // A small 8×8 PNG is enough for the app to attach.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // An empty result intent suffices, since the image is already at the output location.
        shadowOf(new).receiveResult(capture, Activity.RESULT_OK, Intent())
        val attached = new.findViewById<LinearLayout>(R.id.containerAttachmentLinearLayout)
        assertTrue(app.idleUntil { attached.childCount == 1 })
    }

    /** Opens the activity the app started last. */
    private fun AppRun.open(): AppCompatActivity {
        var next: Intent? = null
        // Polls the application's started-activity queue; the assertion fails when nothing is
        // started within the default time.
        assertTrue(idleUntil { next = shadowOf(context).nextStartedActivity; next != null })
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<AppCompatActivity>
        // The new activity is built but not made `current`, so `follow` still reads the previous
        // one.
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Waits for [child] to finish and hands its result to [parent], which started it. */
    private fun AppRun.back(parent: Activity, child: Activity) {
        // Waits for the child screen to finish itself after its save or send.
        assertTrue(idleUntil { child.isFinishing })
        // Delivers the child's result code and intent to the parent, as the system would on
        // return.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        // Idling lets the parent process the result before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Posts a communication, as the logged-in teacher, to the server the app talks to. */
    private fun post(body: String) {
        // Sends the communication straight to the server, bypassing the app.
        val connection = URL(URLContainer.instance.url + "AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_COMUNICADO").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertTrue(connection.inputStream.reader().readText().contains("\"errorCode\": 0"))
    }
}
