/*
 * Robolectric tests that drive the logged-in teacher app against the backend at
 * BackendStandIn.url, covering the students tab with paging and filters, the student profile and
 * its photo, marks, documents and incidences. Each test starts from AppRun.loggedIn and walks the
 * screens as a user would, using AppRun.follow to take the next activity. openProfile pages the
 * students tab until a name appears and returnTo replays a finished child's result into its
 * parent. Several tests also read the server's state directly through get and photoOf, so they
 * check both the screen and the stored result of each action.
 */
package belritix.educaria.es.alexiaprofesores

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.support.design.widget.TabLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.filters.FiltersActivity
import belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail.IncidenceDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.StudentDetailListActivity
import belritix.educaria.es.alexiaprofesores.presentation.studentProfile.StudentProfileActivity
import belritix.educaria.es.alexiaprofesores.students.CompleteStudentsListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers.callInstanceMethod
import org.robolectric.fakes.RoboCursor
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class StudentsTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun studentsTabPagesThroughAllStudentsAndReloadsFiltered() {
        val app = AppRun.loggedIn()
        val main = app.current
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val tab = app.studentsTab()
        // 21 rows are 20 students plus one trailing row flagged isFooter, which stands for the
        // page still to load.
        assertTrue(app.idleUntil { tab.allStudents?.studentsList?.size == 21 })
        assertEquals(true, tab.allStudents!!.studentsList!!.last().isFooter)
        assertEquals("Alumno 01 Grupo C", names(tab).first())
        // a next page that fails offline is asked for again on the next scroll
        val url = URLContainer.instance.url
        // Points the app at a local port where the next-page request fails, so the scroll below
        // should end in the connection-error toast.
        URLContainer.instance.url = "http://127.0.0.1:9/"
        // The list is laid out first so that scrollBy has a size to work with; 100_000 pixels goes
        // well past the last row, which asks for the next page.
        tab.recycler().let { layout(it); it.scrollBy(0, 100_000) }
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.error_connection) })
        URLContainer.instance.url = url
        // The URL is restored before scrolling up and back down, so the list reaches its end again
        // and repeats the request that failed.
        tab.recycler().let { it.scrollBy(0, -100_000); layout(it); it.scrollBy(0, 100_000) }
        // 20 names from the first page plus 4 from the second; with no footer afterwards, no
        // further page is expected.
        assertTrue(app.idleUntil { names(tab).size == 24 })
        assertEquals(false, tab.allStudents!!.studentsList!!.last().isFooter)
        assertEquals("Álvaro Muñoz Ortega", names(tab).last())

        shadowOf(main).clickMenuItem(R.id.setFilters)
        val filters = app.follow() as FiltersActivity
        val generals = filters.findViewById<LinearLayout>(R.id.generalsLinearLayout)
        val sections = filters.findViewById<LinearLayout>(R.id.sectionsLinearLayout)
        // The tutoring row is listed after the three groups in the same general filters layout.
        assertEquals(listOf("1º ESO A", "2º ESO B", "3º ESO C", context.getString(R.string.filters_tutoring_students)), rowTexts(generals))
        assertEquals(listOf("Matemáticas", "Física y Química", "Tutoría"), rowTexts(sections))
        // turned, the screen keeps one row per filter
        val turned = Robolectric.buildActivity(FiltersActivity::class.java, filters.intent).setup().recreate().get()
        // Compared with the first instance's rows, so a recreate that added the rows a second time
        // would not match.
        assertEquals(rowTexts(generals), rowTexts(turned.findViewById(R.id.generalsLinearLayout)))
        rowNamed(generals, "2º ESO B").performClick()
        val tutoring = rowNamed(generals, context.getString(R.string.filters_tutoring_students))
        // Each click on a row toggles it, so tutoring is clicked only when it is ticked and ends
        // up off whatever its saved state was.
        if (tutoring.findViewById<CheckBox>(R.id.filterCheckBox).isChecked) tutoring.performClick()
        shadowOf(filters).clickMenuItem(R.id.menu_item_save_filters)
        assertTrue(filters.isFinishing)
        // The filters screen finished with a result, and main has to receive it to reload the tab
        // with only 2º ESO B.
        returnTo(main, filters)
        assertTrue(app.idleUntil { names(tab) == listOf("Sofía Jiménez Castro", "Valeria Alonso Vidal", "Álvaro Muñoz Ortega") })
    }

    @Test
    fun studentProfileShowsDataAndTutorsAndChangesThePhoto() {
        val app = AppRun.loggedIn()
        val main = app.current
        // Granted beforehand, so choosing the gallery opens the picker straight away.
        // galleryAsksForStoragePermissionFirst covers the request path.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        var profile = app.openProfile("Hugo Sánchez Moreno")
        assertEquals("1º ESO-1º ESO A", profile.findViewById<TextView>(R.id.studentGroupAndCourseTexView).text.toString())
        assertTrue(texts(profile.findViewById(R.id.tutorsContainer)).contains("Pedro Sánchez Gil"))
        val turned = Robolectric.buildActivity(StudentProfileActivity::class.java, profile.intent).setup().recreate().get()
        assertTrue(app.idleUntil { turned.findViewById<TextView>(R.id.studentName)?.text?.toString() == "Hugo Sánchez Moreno" })

        profile.findViewById<View>(R.id.studentPhotoPicker).performClick()
        val picker = pickerDialog(app)
        // The remove option is expected only once the student has a photo, so it is absent before
        // the change.
        assertFalse(shadowOf(picker).items.contains(context.getString(R.string.profile_remove_picture)))
        shadowOf(picker).clickOnItem(shadowOf(picker).items.indexOf(context.getString(R.string.profile_gallery)))
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val uri = Uri.parse("content://gallery.example/images/7")
        // The content resolver returns the PNG bytes for the picked URI and a cursor whose DATA
        // column gives a file path, whichever way the profile reads the image.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(PNG))
        shadowOf(context.contentResolver).setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(MediaStore.Images.Media.DATA))
            setResults(arrayOf(arrayOf<Any>("/sdcard/DCIM/hugo.png")))
        })
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // A-3 is queried on the server for this student, and the wait lasts until the photo field
        // is filled, that is, until the upload has been stored.
        assertTrue(app.idleUntil { photoOf("A-3") != "" })

        profile.finish()
        // main is passed because the tab lives there and not in the finished profile. A fresh
        // profile loads the student with a photo, so the remove option appears.
        profile = app.openProfile("Hugo Sánchez Moreno", main)
        profile.findViewById<View>(R.id.studentPhotoPicker).performClick()
        val again = pickerDialog(app)
        shadowOf(again).clickOnItem(shadowOf(again).items.indexOf(context.getString(R.string.profile_remove_picture)))
        // The confirmation is a support-library AlertDialog, so it is read as the latest dialog of
        // any kind and cast.
        val confirm = ShadowAlertDialog.getLatestDialog() as android.support.v7.app.AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(app.idleUntil { photoOf("A-3") == "" })
    }

    @Test
    fun marksListShowsTheStudentsMarks() {
        val app = AppRun.loggedIn()
        val profile = app.openProfile("Pablo García López")
        profile.findViewById<View>(R.id.marksLinearLayout).performClick()
        val marks = app.follow() as StudentDetailListActivity
        assertEquals(context.getString(R.string.mark_list_marks), marks.findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar).title)
        assertEquals("Pablo García López", marks.findViewById<TextView>(R.id.studentNameTextView).text.toString())
        val list = marks.findViewById<RecyclerView>(R.id.studentDetailRecyclerView)
        assertTrue(app.idleUntil { list.adapter?.itemCount == 2 })
        layout(list)
        // Compared as a set, so the order in which the two marks are listed does not matter.
        assertEquals(setOf("7.5", "Buena"), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.markTextView).text.toString() }.toSet())
    }

    @Test
    fun documentsListDownloadsAndOpensTheTappedFile() {
        val app = AppRun.loggedIn()
        val profile = app.openProfile("Pablo García López")
        profile.findViewById<View>(R.id.documentsLinearLayout).performClick()
        val documents = app.follow() as StudentDetailListActivity
        assertEquals(context.getString(R.string.documents_list_documents), documents.findViewById<android.support.v7.widget.Toolbar>(R.id.toolbar).title)
        val list = documents.findViewById<RecyclerView>(R.id.studentDetailRecyclerView)
        assertTrue(app.idleUntil { list.adapter?.itemCount == 2 })
        layout(list)
        val row = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.nameTextView).text.toString() == "Boletín 1ª evaluación.pdf" }
        row.performClick()
        var opened: Intent? = null
        // The started intent is saved inside the predicate, so the wait also records what was
        // opened.
        assertTrue(app.idleUntil { opened = shadowOf(documents).nextStartedActivity; opened != null })
        // A chooser wraps the real view intent in EXTRA_INTENT, so it is unwrapped before the
        // checks.
        val view = if (opened!!.action == Intent.ACTION_CHOOSER) opened!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else opened!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content", view.data!!.scheme)
        // The file is shared through a content URI from the app's FileProvider authority and not
        // as a file path.
        assertEquals("belritix.educaria.es.alexiaprofesores.fileprovider", view.data!!.authority)
        val file = File(context.filesDir, "Boletín 1ª evaluación.pdf")
        // The copy saved under filesDir must equal, byte for byte, what the server serves at
        // files/boletin.pdf.
        assertTrue(file.readBytes().contentEquals(URL("${BackendStandIn.url}files/boletin.pdf").readBytes()))
    }

    @Test
    fun incidencesOfAStudentAreJustifiedAndDeleted() {
        val app = AppRun.loggedIn()
        val profile = app.openProfile("Pablo García López")
        profile.findViewById<View>(R.id.incidencesLinearLayout).performClick()
        val incidences = app.follow() as StudentDetailListActivity
        val list = incidences.findViewById<RecyclerView>(R.id.studentDetailIncidencesListRecyclerView)
        assertTrue(app.idleUntil { incidenceTitles(list) == listOf("Retraso", "Falta de asistencia") })

        // Position 1 is "Falta de asistencia", per the title order waited for above.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var detail = app.follow() as IncidenceDetailActivity
        val justify = detail.findViewById<View>(R.id.justifyButton)
        assertTrue(app.idleUntil { justify.visibility == View.VISIBLE })
        justify.performClick()
        val justified = context.getString(R.string.incidence_detail_justified_incidence)
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == justified })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.isJustifiedLinearLayout).visibility)
        // The server's detail for IS-1 must now be justified, not only the screen.
        assertTrue(get("Incidencias.svc/APP_PROF_GET_INCIDENCIA_DETALLE_BY_ALUMNO", "guidIncidenciaSesion=IS-1").contains("\"isJustified\": true"))
        detail.finish()
        returnTo(incidences, detail)
        // The list is laid out on every poll, because the row's holder is rebound only after the
        // reload that follows returnTo.
        assertTrue(app.idleUntil { layout(list); list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.isJustifiedImageView)?.visibility == View.VISIBLE })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        detail = app.follow() as IncidenceDetailActivity
        assertTrue(app.idleUntil { detail.findViewById<TextView>(R.id.questionTextView).text.toString() == "Retraso" })
        shadowOf(detail).clickMenuItem(R.id.deleteIncidence)
        // pickerDialog returns whichever AlertDialog came last, here the delete confirmation.
        val confirm = pickerDialog(app)
        assertEquals(context.getString(R.string.incidence_detail_erase_confirmation_message), shadowOf(confirm).message.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val deleted = context.getString(R.string.incidence_delete_succesfully)
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == deleted })
        assertTrue(detail.isFinishing)
        returnTo(incidences, detail)
        assertTrue(app.idleUntil { incidenceTitles(list) == listOf("Falta de asistencia") })
        // A-1's list on the server no longer contains IS-2, the incidence deleted above.
        assertFalse(get("Incidencias.svc/APP_PROF_GET_INCIDENCIAS_BY_ALUMNO", "guidAlumno=A-1").contains("IS-2"))
    }

    @Test
    fun tutoredStudentsFilterAndAnEmptyResult() {
        val app = AppRun.loggedIn()
        val main = app.current
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val tab = app.studentsTab()
        // 20 names without the footer, the size of the first page.
        assertTrue(app.idleUntil { names(tab).size == 20 })
        // The first pass saves the filters unchanged, with tutoring ticked, and expects 5 tutored
        // students. The second pass also ticks 3º ESO C and expects 0. Tutoring must still be
        // ticked on the second pass, so the saved filters are checked to persist.
        for ((group, expected) in listOf(null to 5, "3º ESO C" to 0)) {
            shadowOf(main).clickMenuItem(R.id.setFilters)
            val filters = app.follow() as FiltersActivity
            val generals = filters.findViewById<LinearLayout>(R.id.generalsLinearLayout)
            assertTrue(rowNamed(generals, context.getString(R.string.filters_tutoring_students)).findViewById<CheckBox>(R.id.filterCheckBox).isChecked)
            group?.let { rowNamed(generals, it).performClick() }
            shadowOf(filters).clickMenuItem(R.id.menu_item_save_filters)
            returnTo(main, filters)
            // Footer rows are left out of the count, so an empty result counts as 0.
            assertTrue(app.idleUntil { tab.allStudents?.studentsList?.count { it.isFooter != true } == expected })
        }
        // With no students, the error or empty layout is shown and the list's swipe container is
        // hidden.
        assertEquals(View.VISIBLE, tab.view!!.findViewById<View>(R.id.studentListErrorSwipeRefresh).visibility)
        assertEquals(View.GONE, tab.view!!.findViewById<View>(R.id.studentListSwipeRefresh).visibility)
    }

    @Test
    fun galleryAsksForStoragePermissionFirst() {
        val app = AppRun.loggedIn()
        val profile = app.openProfile("Daniel Romero Navarro")
        profile.findViewById<View>(R.id.studentPhotoPicker).performClick()
        val picker = pickerDialog(app)
        shadowOf(picker).clickOnItem(shadowOf(picker).items.indexOf(context.getString(R.string.profile_gallery)))
        // Robolectric records the permission request as an activity started for a result with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(profile).nextStartedActivityForResult.intent.action)
        val request = shadowOf(profile).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // The result is delivered by hand with the request's own code, the way the system would
        // after the user allowed it, and the gallery pick should then follow.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(Intent.ACTION_PICK, shadowOf(profile).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun unjustifiableIncidenceHasNoJustifyButtonAndACancelledDeleteKeepsIt() {
        val app = AppRun.loggedIn()
        val profile = app.openProfile("Lucía Fernández Ruiz")
        profile.findViewById<View>(R.id.incidencesLinearLayout).performClick()
        val incidences = app.follow() as StudentDetailListActivity
        val list = incidences.findViewById<RecyclerView>(R.id.studentDetailIncidencesListRecyclerView)
        assertTrue(app.idleUntil { incidenceTitles(list) == listOf("Material olvidado") })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = app.follow() as IncidenceDetailActivity
        assertTrue(app.idleUntil { detail.findViewById<TextView>(R.id.questionTextView).text.toString() == "Material olvidado" })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.justifyButton).visibility)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.isJustifiedLinearLayout).visibility)
        shadowOf(detail).clickMenuItem(R.id.deleteIncidence)
        pickerDialog(app).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The profile is given time to act on the cancel before checking that it has not finished.
        app.idleUntil(1)
        assertFalse(detail.isFinishing)
        // IS-4 is still in A-2's list on the server, so cancelling sent no delete.
        assertTrue(get("Incidencias.svc/APP_PROF_GET_INCIDENCIAS_BY_ALUMNO", "guidAlumno=A-2").contains("IS-4"))
    }

    /**
     * The first students fragment in the current activity; first() throws if there is none.
     */
    private fun AppRun.studentsTab(): CompleteStudentsListFragment =
        current.supportFragmentManager.fragments.filterIsInstance<CompleteStudentsListFragment>().first()

    private fun CompleteStudentsListFragment.recycler() = view!!.findViewById<RecyclerView>(R.id.studentsRecyclerView)

    /**
     * Footer rows are dropped, and a list that has not loaded yet gives an empty result.
     */
    private fun names(tab: CompleteStudentsListFragment) =
        tab.allStudents?.studentsList.orEmpty().filter { it.isFooter != true }.map { it.name }

    /** From the students tab of [main], pages down until [name] is listed, taps its row and opens the profile. */
    private fun AppRun.openProfile(name: String, main: AppCompatActivity = current): StudentProfileActivity {
        // The fragment is looked up in main, because current may already be a different activity.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<CompleteStudentsListFragment>().first()
        val recycler = tab.recycler()
        assertTrue(idleUntil { tab.allStudents != null })
        // Each pass must make the list grow, otherwise the assertion fails. A name on no page
        // therefore fails the test instead of looping forever.
        while (name !in names(tab)) {
            val size = names(tab).size
            layout(recycler)
            recycler.scrollBy(0, 100_000)
            assertTrue(idleUntil { names(tab).size > size })
        }
        val position = names(tab).indexOf(name)
        layout(recycler)
        // Scrolling and laying out again binds the row's holder; findViewHolderForAdapterPosition
        // returns null for rows outside the viewport.
        recycler.scrollToPosition(position)
        layout(recycler)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val profile = follow() as StudentProfileActivity
        assertTrue(idleUntil { profile.findViewById<TextView>(R.id.studentName)?.text?.toString() == name })
        return profile
    }

    private fun pickerDialog(app: AppRun): AlertDialog {
        // The result of the wait is ignored; the !! below fails if no AlertDialog was ever
        // created.
        app.idleUntil(2) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return ShadowAlertDialog.getLatestAlertDialog()!!
    }

    /** Hands the result [child] finished with back to [parent], pausing and resuming it as the system would. */
    private fun returnTo(parent: Activity, child: Activity) {
        // The lifecycle methods are protected, so they are called by reflection. Result delivery
        // between onPause and onResume follows the order the system uses.
        callInstanceMethod<Unit>(parent, "onPause")
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        callInstanceMethod<Unit>(parent, "onResume")
        callInstanceMethod<Unit>(parent, "onPostResume")
    }

    private fun incidenceTitles(list: RecyclerView): List<String> {
        layout(list)
        // mapNotNull skips positions with no bound holder, so only rows inside the 600-pixel-high
        // layout are counted.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.questionTextView)?.text?.toString()
        }
    }

    private fun layout(list: RecyclerView) {
        // A fixed 1000 by 600 size, so the list can lay out and bind rows without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 600)
    }

    /**
     * Children that have no filterTextView are skipped, not returned as null.
     */
    private fun rowTexts(layout: ViewGroup) =
        (0 until layout.childCount).mapNotNull { layout.getChildAt(it).findViewById<TextView>(R.id.filterTextView)?.text?.toString() }

    /**
     * first() throws if no row shows that name, which fails the test at that step.
     */
    private fun rowNamed(layout: ViewGroup, name: String) =
        (0 until layout.childCount).map { layout.getChildAt(it) }.first { it.findViewById<TextView>(R.id.filterTextView)?.text?.toString() == name }

    /**
     * Depth-first walk that collects the text of every TextView inside the view, in child order.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** A next GET to the stand-in with the session's token. */
    private fun get(operation: String, query: String) =
        URL("${BackendStandIn.url}AcWebService/$operation?token=${UserContainer.instance.token}&version=5&$query").readText()

    /**
     * Takes the photo field from the server's student detail JSON. The captured value may be
     * empty, which is what the photo checks compare against, and !! fails if the field is absent
     * altogether.
     */
    private fun photoOf(guid: String) =
        Regex("\"photo\": \"([^\"]*)\"").find(get("Filiacion.svc/APP_PROF_GET_ALUMNO_DETALLE", "guidAlumno=$guid"))!!.groupValues[1]

    companion object {
        /** A 1x1 PNG, as the gallery would hand over. */
        private val PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC")
    }
}
