/*
 * End-to-end Robolectric tests for the interview screens: the list tab, accepting and cancelling
 * interviews, the detail screen and the new-interview wizard. Each test starts from an AppRun and
 * polls with idleUntil instead of assuming that loading is done. rows forces a layout so the
 * RecyclerView has child views to inspect, and row waits until one of them matches. When a child
 * screen finishes, returnResult must pass its result to the parent before the test waits for the
 * list to reload.
 */
package belritix.educaria.es.alexiaprofesores

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import belritix.educaria.es.alexiaprofesores.presentation.cancelInterview.CancelInterviewActivity
import belritix.educaria.es.alexiaprofesores.presentation.interviewDetail.InterviewDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.interviewList.InterviewListActivity
import belritix.educaria.es.alexiaprofesores.presentation.interviewList.InterviewListFragment
import belritix.educaria.es.alexiaprofesores.presentation.login.CenterListFragment
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.NewInterviewActivity
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.participants.ParticipantsFragment
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.schedule.SchedulesListFragment
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.studentlist.StudentListNewInterviewFragment
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.observations.ObservationsFragment
import belritix.educaria.es.alexiaprofesores.presentation.studentProfile.StudentProfileActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InterviewsTest {
    /**
     * Each read asks Robolectric for the application, and getString on it gives the expected toast
     * and error texts.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun interviewsTabListsRequestedAndAcceptingOneMovesItToScheduled() {
        val app = AppRun.loggedIn()
        val list = interviewsTab(app)
        // Only requested interviews show a visible accept button, so this picks one of them. Its
        // reason is kept so the same interview can be found again once it changes list.
        val row = app.row(list.recycler()) { it.findViewById<View>(R.id.item_interview_accept_button).visibility == View.VISIBLE }
        val reason = row.reason()
        // the whole list fits on one page: no further page is asked for and appended
        assertFalse("a row shown twice", app.idleUntil(2) { rows(list.recycler()).map { it.reason() }.let { it.size != it.distinct().size } })
        row.findViewById<View>(R.id.item_interview_accept_button).performClick()
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.interviews_list_accepted_interview) })
        // Once accepted, the interview must leave the requested list.
        assertTrue(app.idleUntil { rows(list.recycler()).none { it.reason() == reason } })
        // The fragment's menu handler is called directly with a fake item, so no options menu has
        // to be opened.
        list.onOptionsItemSelected(RoboMenuItem(R.id.scheduled_interviews))
        app.row(list.recycler()) { it.reason() == reason }
    }

    @Test
    fun aStudentsInterviewsFromTheProfile() {
        val app = AppRun.loggedIn()
        val main = app.current as MainActivity
        // Tab index 1 holds the students list in MainActivity.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        app.row(main.findViewById(R.id.studentsRecyclerView)) { "Martina Díaz Torres" in it.texts() }.performClick()
        val profile = app.follow()
        assertTrue(profile is StudentProfileActivity)
        // A click before a listener is attached would start nothing, so the test waits for one.
        assertTrue(app.idleUntil { profile.findViewById<View>(R.id.interviewsLinearLayout)?.hasOnClickListeners() == true })
        profile.findViewById<View>(R.id.interviewsLinearLayout).performClick()
        val activity = app.follow()
        assertTrue(activity is InterviewListActivity)
        val list = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as InterviewListFragment
        list.onOptionsItemSelected(RoboMenuItem(R.id.scheduled_interviews))
        app.row(list.recycler()) { it.reason() == "Cambio de optativa" }
        // row has already waited for the list to load, so this checks that the student has exactly
        // one scheduled interview.
        assertEquals(listOf("Cambio de optativa"), rows(list.recycler()).map { it.reason() })
    }

    @Test
    fun interviewDetailAcceptsARequestAndEditsTheObservationsOfOnesOwn() {
        // This test logs in through the account that offers two centres and continues with the
        // first one.
        val app = loggedInWithTwoCentres()
        // MainActivity is kept because it starts the detail screens and must receive their
        // results.
        val main = app.current
        val list = interviewsTab(app)
        app.row(list.recycler()) { it.reason() == "Organización del estudio" }.performClick()
        val requested = app.follow()
        assertTrue(requested is InterviewDetailActivity)
        val accept = requested.findViewById<View>(R.id.acceptInterviewButton)
        assertTrue(app.idleUntil { accept.visibility == View.VISIBLE })
        assertTrue("Organización del estudio" in requested.findViewById<View>(R.id.reasonsContainer).texts())
        // The observations field stays disabled while the interview is only requested.
        assertFalse(requested.findViewById<View>(R.id.observationsContainer).findViewById<EditText>(R.id.reasonEditText).isEnabled)
        accept.performClick()
        assertTrue(app.idleUntil { requested.isFinishing })
        assertEquals(context.getString(R.string.interviews_list_accepted_interview), ShadowToast.getTextOfLatestToast())
        // The activity has already finished, but Robolectric does not deliver its result, so the
        // test hands it to MainActivity here.
        returnResult(main, requested)
        assertTrue(app.idleUntil { rows(list.recycler()).none { it.reason() == "Organización del estudio" } })

        list.onOptionsItemSelected(RoboMenuItem(R.id.scheduled_interviews))
        app.row(list.recycler()) { it.reason() == "Cambio de optativa" }.performClick()
        // The row click starts the detail screen from MainActivity, so open builds that screen
        // from MainActivity's started intent.
        val scheduled = open(app, main)
        val observations = scheduled.findViewById<View>(R.id.observationsContainer).findViewById<EditText>(R.id.reasonEditText)
        assertTrue(app.idleUntil { observations.isEnabled })
        assertTrue("Martina Díaz Torres" in scheduled.findViewById<TextView>(R.id.intervieweeNameTextView).text)
        // More than one text means that more participants than the heading are listed.
        assertTrue(scheduled.findViewById<View>(R.id.participantsContainer).texts().size > 1)
        observations.requestFocus()
        observations.setText("Acordamos revisar la agenda cada semana.")
        scheduled.findViewById<View>(R.id.updateInterviewButton).performClick()
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.updated_interview_ok) })
        // The second open builds a fresh activity, so the check below sees observations loaded
        // again rather than text left in the old field.
        scheduled.finish()
        app.row(list.recycler()) { it.reason() == "Cambio de optativa" }.performClick()
        val again = open(app, main)
        val saved = again.findViewById<View>(R.id.observationsContainer).findViewById<EditText>(R.id.reasonEditText)
        assertTrue(app.idleUntil { saved.text.toString() == "Acordamos revisar la agenda cada semana." })
    }

    @Test
    fun cancellingFromTheListNeedsAReasonAndTheListReloads() {
        val app = AppRun.loggedIn()
        val main = app.current
        val list = interviewsTab(app)
        // Only scheduled interviews are offered for cancelling from the list.
        list.onOptionsItemSelected(RoboMenuItem(R.id.scheduled_interviews))
        val row = app.row(list.recycler()) { it.reason() == "Seguimiento del primer trimestre" }
        val button = row.findViewById<TextView>(R.id.item_interview_cancel_reject_button)
        // On a scheduled row the shared cancel/reject button is expected to read as cancel.
        assertEquals(context.getString(R.string.commons_cancel), button.text.toString())
        button.performClick()
        val cancel = app.follow()
        assertTrue(cancel is CancelInterviewActivity)
        val reason = cancel.findViewById<EditText>(R.id.reasonEditText)
        // Saving with an empty reason must set the field error and keep the screen open.
        shadowOf(cancel).clickMenuItem(R.id.menu_item_save_filters)
        assertEquals(context.getString(R.string.cancel_interview_is_required), reason.error?.toString())
        assertFalse(cancel.isFinishing)
        reason.setText("Coincide con una evaluación")
        shadowOf(cancel).clickMenuItem(R.id.menu_item_save_filters)
        assertTrue(app.idleUntil { cancel.isFinishing })
        assertEquals(context.getString(R.string.cancel_interview_ok), ShadowToast.getTextOfLatestToast())
        returnResult(main, cancel)
        assertTrue(app.idleUntil { rows(list.recycler()).none { it.reason() == "Seguimiento del primer trimestre" } })
        list.onOptionsItemSelected(RoboMenuItem(R.id.requested_interviews))
        // The test waits for any row first, so the absence check below cannot pass on a list that
        // has not loaded yet.
        app.row(list.recycler()) { true }
        assertTrue(rows(list.recycler()).none { it.reason() == "Seguimiento del primer trimestre" })
    }

    @Test
    fun requestANewInterviewStepByStep() {
        val app = AppRun.loggedIn()
        val main = app.current
        val list = interviewsTab(app)
        list.onOptionsItemSelected(RoboMenuItem(R.id.newInterview))
        val activity = app.follow()
        assertTrue(activity is NewInterviewActivity)
        val students = activity.fragment<StudentListNewInterviewFragment>()
        // Passing true submits the query rather than only typing it.
        students.view!!.findViewById<SearchView>(R.id.contactSearchView).setQuery("Hugo", true)
        app.row(students.view!!.findViewById(R.id.studentsListNewInterviewRecyclerView)) { "Hugo Sánchez Moreno" in it.texts() }.performClick()
        // Choosing a student moves the wizard to the participants step, whose view must exist
        // before it is used.
        assertTrue(app.idleUntil { activity.supportFragmentManager.fragments.any { it is ParticipantsFragment && it.view != null } })
        val next = activity.findViewById<View>(R.id.buttonNext)
        // Each step is first tried with nothing filled in, and the toast must name what is
        // missing.
        fun nextGives(message: Int) {
            next.performClick()
            assertEquals(context.getString(message), ShadowToast.getTextOfLatestToast())
        }

        val participants = activity.fragment<ParticipantsFragment>()
        // The first receiver row is only waited for here; it is clicked after the empty-selection
        // check.
        val tutor = app.row(participants.view!!.findViewById(R.id.receiversRecyclerView)) { true }
        nextGives(R.string.observations_fragment_participant_empty)
        tutor.performClick()
        next.performClick()

        val schedules = activity.fragment<SchedulesListFragment>()
        val day = app.row(schedules.view!!.findViewById(R.id.scheduleListRecyclerView)) { true }
        nextGives(R.string.new_interview_no_schedule_selected)
        // The first child of the checkbox container selects that day's first time slot.
        day.findViewById<ViewGroup>(R.id.scheduleCheckboxContainer).getChildAt(0).performClick()
        next.performClick()

        val observations = activity.fragment<ObservationsFragment>().view!!.findViewById<EditText>(R.id.reasonEditText)
        nextGives(R.string.observations_fragment_observations_empty)
        observations.setText("Plan de lectura para el verano")
        next.performClick()
        assertTrue(app.idleUntil { activity.isFinishing })
        assertEquals(context.getString(R.string.new_interview_send_ok), ShadowToast.getTextOfLatestToast())
        returnResult(main, activity)
        // After the result arrives, the list (still on its default filter) must show the new
        // request.
        app.row(list.recycler()) { it.reason() == "Plan de lectura para el verano" }
    }

    /**
     * Tab index 3 holds the interviews list. fragment() then requires exactly one
     * InterviewListFragment among MainActivity's fragments.
     */
    private fun interviewsTab(app: AppRun): InterviewListFragment {
        val main = app.current as MainActivity
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        return main.fragment()
    }

    /**
     * Logs in, waits until the centre list shows exactly two rows, picks the first and moves to
     * the screen it starts.
     */
    private fun loggedInWithTwoCentres(): AppRun = AppRun.start().apply {
        submitLogin("DEMO", "multi", "secret")
        lateinit var centres: RecyclerView
        assertTrue(idleUntil {
            (current.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? CenterListFragment)?.view
                ?.findViewById<RecyclerView>(R.id.centerRecyclerView)?.also { centres = it }?.childCount == 2
        })
        // centres holds the RecyclerView that passed the check, so the clicked row belongs to the
        // list that was counted.
        centres.getChildAt(0).performClick()
        follow()
    }

    /**
     * single() throws if there are no fragments of type T or more than one, which makes the test
     * fail.
     */
    private inline fun <reified T> AppCompatActivity.fragment(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * The fragment's view must already be created, or the non-null assertion throws.
     */
    private fun InterviewListFragment.recycler(): RecyclerView = view!!.findViewById(R.id.interviewListRecyclerView)

    /**
     * Rows without that TextView give null, so they never match a reason.
     */
    private fun View.reason() = findViewById<TextView>(R.id.item_interview_teacher_description_tv)?.text?.toString()

    /**
     * The TextView branch comes first because buttons and edit fields are TextViews too.
     * Containers are searched depth-first, in child order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun rows(recycler: RecyclerView): List<View> {
        // MeasureSpec 0 is UNSPECIFIED with size 0. Together with the fixed layout below, this
        // makes the RecyclerView create and bind child views even off screen.
        recycler.measure(0, 0)
        // Only the rows that fit within 5000 pixels of height get child views, so a longer list
        // shows just its leading rows.
        recycler.layout(0, 0, 1000, 5000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /** Waits for a row of [recycler] that matches [which]. */
    private fun AppRun.row(recycler: RecyclerView, which: (View) -> Boolean): View {
        var found: View? = null
        // found is set inside the poll, so it holds the row from the check that succeeded.
        assertTrue("no such row", idleUntil { rows(recycler).firstOrNull(which).also { found = it } != null })
        return found!!
    }

    /** Opens the activity that [from] started last (the app's screens after a child one returned). */
    private fun open(app: AppRun, from: Activity): AppCompatActivity {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so every call needs a start that has
        // not yet been read.
        assertTrue(app.idleUntil { next = shadowOf(from).nextStartedActivity; next != null })
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next!!.component!!.className) as Class<AppCompatActivity>
        // setup() runs the activity's lifecycle through resume. The intent is passed so the new
        // screen gets the extras it was started with.
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Hands the finished [child]'s result to [parent], as the system does. */
    private fun returnResult(parent: Activity, child: Activity) {
        // child.intent must be the intent the parent started it with, because Robolectric matches
        // it to the request code recorded at start.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }
}
