/*
 * Robolectric UI tests that drive the teacher app through its screens: open a session from the
 * agenda, check its detail cards, pass the roll with a PIN, record incidences, rate the session
 * and grade a student with the app's keyboards. Each flow starts from an AppRun, which also tracks
 * the current activity. Navigation waits go through app.idleUntil wrapped in assertTrue, so a
 * condition that never holds fails the test. Helpers walk RecyclerViews via rows() and read
 * intents from an activity's shadow. The last two tests use the numeric keyboard and the decimal
 * filter on their own, without any screen.
 */
package belritix.educaria.es.alexiaprofesores

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaFragment
import belritix.educaria.es.alexiaprofesores.agenda.list.DayFragment
import belritix.educaria.es.alexiaprofesores.agenda.list.WeekFragment
import belritix.educaria.es.alexiaprofesores.presentation.assessmentList.AssessmentListActivity
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardComponent
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardController
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardToolbar
import belritix.educaria.es.alexiaprofesores.presentation.evaluation.EvaluationActivity
import belritix.educaria.es.alexiaprofesores.presentation.incidencesList.IncidencesListActivity
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.ActivitiesListFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters.AnnotationsListFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks.TaskListFragment
import belritix.educaria.es.alexiaprofesores.presentation.login.CenterListFragment
import belritix.educaria.es.alexiaprofesores.presentation.sessionDetail.SessionDetailActivity
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.StudentsListActivity
import belritix.educaria.es.alexiaprofesores.utils.DecimalInputFilter
import belritix.educaria.es.alexiaprofesores.utils.getSelectedKeyboard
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

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * A getter, not a stored value, so each use reads the Robolectric application again.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Shows [day] (0 = Monday) of this week in the agenda and returns the row of the session of [subject]. */
    private fun sessionRow(app: AppRun, day: Int, subject: String): View {
        // first() throws if the current activity has no AgendaFragment, so the agenda must be on
        // screen when this is called.
        val agenda = app.current.supportFragmentManager.fragments.filterIsInstance<AgendaFragment>().first()
        lateinit var week: WeekFragment
        assertTrue(app.idleUntil {
            agenda.childFragmentManager.fragments.filterIsInstance<WeekFragment>().firstOrNull { it.userVisibleHint }
                ?.also { week = it }?.view?.findViewById<TabLayout>(R.id.dayTabLayout)?.tabCount == 5
        })
        // Only days 0 to 4 exist; any other index makes getTabAt return null, and the !! throws.
        week.view!!.findViewById<TabLayout>(R.id.dayTabLayout).getTabAt(day)!!.select()
        lateinit var row: View
        assertTrue("no $subject row", app.idleUntil {
            // Only the DayFragment marked visible is searched. While pages are still loading it is
            // null, and rows() turns that into an empty list, so the wait keeps going.
            val page = week.childFragmentManager.fragments.filterIsInstance<DayFragment>().firstOrNull { it.userVisibleHint }
            rows(page?.view?.findViewById(R.id.dayRecyclerView))
                .firstOrNull { it.findViewById<TextView>(R.id.subjectTitleTextView)?.text == subject }?.also { row = it } != null
        })
        return row
    }

    /**
     * Lays the list out by hand so it creates its children without a real window. measure(0, 0)
     * passes an UNSPECIFIED spec, and layout uses a fixed 1000 by 4000 box. Only the rows that fit
     * in that box are returned.
     */
    private fun rows(list: RecyclerView?): List<View> {
        // A missing list gives no rows instead of throwing, so callers can poll before the screen
        // is ready.
        if (list == null) return emptyList()
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** From the agenda, taps the session row and waits for the detail to show the session. */
    private fun openSession(app: AppRun, day: Int, subject: String): SessionDetailActivity {
        // The click goes to the row's layoutContainer child, not to the row itself.
        sessionRow(app, day, subject).findViewById<View>(R.id.layoutContainer).performClick()
        // The cast throws if tapping the row opened some other screen.
        val detail = app.follow() as SessionDetailActivity
        assertTrue(app.idleUntil { app.view<TextView>(R.id.sessionNameTextView).text == subject })
        return detail
    }

    private fun card(activity: Activity, id: Int): View = activity.findViewById(id)

    private fun total(activity: Activity, id: Int, totalId: Int = R.id.totalContainerTextViewGeneral) =
        card(activity, id).findViewById<TextView>(totalId).text.toString()

    /** Builds the activity that [from] started last (without making it the current one). */
    private fun started(from: Activity): AppCompatActivity {
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.simpleName} started nothing" }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // setup() creates, starts and resumes the activity. Because AppRun is not told about it,
        // app.current still points to the earlier screen.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun fragmentIn(activity: AppCompatActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** Hands the result the current activity set back to [to], as the system does when it finishes. */
    private fun returnTo(app: AppRun, to: Activity) {
        // Reads the result code and data that the current activity set before finishing.
        val result = shadowOf(app.current as Activity)
        // Peeking leaves the request in the queue. When [to] has no pending request, an empty
        // Intent is passed as the request.
        shadowOf(to).receiveResult(shadowOf(to).peekNextStartedActivityForResult()?.intent ?: Intent(), result.resultCode, result.resultIntent)
    }

    /**
     * [list] does not have to be the current activity. Tests use this to find rows again after a
     * child screen has finished.
     */
    private fun studentRow(app: AppRun, list: Activity, name: String): View {
        lateinit var row: View
        assertTrue("no $name", app.idleUntil {
            rows(list.findViewById(R.id.studentsRecyclerView))
                .firstOrNull { it.findViewById<TextView>(R.id.studentNameTextView)?.text == name }?.also { row = it } != null
        })
        return row
    }

    /**
     * Searches depth-first in child order and returns the first EditText, or null if there is
     * none. The PIN dialog uses it because its field has no id to look up.
     */
    private fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { editTextIn(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun sessionDetailShowsHeaderRollStateAndCardsThatOpenTheirLists() {
        // AppRun.loggedIn() starts the flow past the login screen.
        val app = AppRun.loggedIn()
        val detail = openSession(app, 0, "Física y Química")
        assertTrue(app.view<TextView>(R.id.groupTextView).text.contains("2º ESO B"))
        // Only the first total is awaited. The other three are read directly, so they must have
        // loaded by the time the activities total shows "(1)".
        assertTrue(app.idleUntil { total(detail, R.id.activitiesContainer) == "(1)" })
        assertEquals("(1)", total(detail, R.id.incidencesContainer))
        assertEquals("(1)", total(detail, R.id.dutiesContainer))
        assertEquals("(1)", total(detail, R.id.annotationsContainer, R.id.totalContainerTextViewAnnotations))
        // Before the roll is passed, the button must show some text other than the "passed" label.
        assertFalse(app.view<Button>(R.id.takeRegisterButton).text == context.getString(R.string.student_list_rollcall_passed))
        assertTrue(app.idleUntil { app.view<View>(R.id.evaluateSessionButton).visibility == View.VISIBLE })

        // Three cards open a host activity whose fragmentContainer holds the list. The incidences
        // card opens the student list instead.
        card(detail, R.id.activitiesContainer).performClick()
        assertTrue(fragmentIn(started(detail)) is ActivitiesListFragment)
        card(detail, R.id.dutiesContainer).performClick()
        assertTrue(fragmentIn(started(detail)) is TaskListFragment)
        card(detail, R.id.annotationsContainer).performClick()
        assertTrue(fragmentIn(started(detail)) is AnnotationsListFragment)
        card(detail, R.id.incidencesContainer).performClick()
        assertTrue(started(detail) is StudentsListActivity)
    }

    @Test
    fun passTheRollAsksThePinAndTheSessionShowsItPassed() {
        // This run starts before login so it can pick a center. AppRun.loggedIn() is not used
        // here.
        val app = AppRun.start()
        app.submitLogin("DEMO", "multi", "secret")
        // Waits until the center list shows exactly two entries before tapping the first one.
        assertTrue(app.idleUntil {
            (app.current.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? CenterListFragment)?.view
                ?.findViewById<RecyclerView>(R.id.centerRecyclerView)?.childCount == 2
        })
        rows(app.current.findViewById(R.id.centerRecyclerView))[0].performClick()
        app.follow()
        val detail = openSession(app, 0, "Matemáticas")
        app.view<View>(R.id.takeRegisterButton).performClick()
        assertTrue(app.follow() is StudentsListActivity)
        // Waiting for a known student makes sure the list has loaded before the roll is confirmed.
        studentRow(app, app.current, "Pablo García López")
        val confirm = app.view<Button>(R.id.confirmListButton)

        confirm.performClick()
        // A wrong code has to show the error toast and leave the student list open.
        var pin = ShadowAlertDialog.getLatestAlertDialog()
        editTextIn(pin.window!!.decorView)!!.setText("0000")
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val wrongPin = context.getString(R.string.error_authorization_code_no_valid)
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == wrongPin })
        assertFalse(app.current.isFinishing)

        confirm.performClick()
        // The second confirm shows a new dialog, so the latest one is fetched again.
        pin = ShadowAlertDialog.getLatestAlertDialog()
        editTextIn(pin.window!!.decorView)!!.setText("1234")
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val passed = context.getString(R.string.student_list_rollcall_passed)
        // An accepted code closes the list and shows the "passed" toast.
        assertTrue(app.idleUntil { app.current.isFinishing })
        assertEquals(passed, ShadowToast.getTextOfLatestToast())
        // Without passing the result back, the detail would never get the roll result and its
        // button would keep its old label.
        returnTo(app, detail)
        assertTrue(app.idleUntil { detail.findViewById<Button>(R.id.takeRegisterButton).text == passed })
    }

    /** The form rows of the incidences screen [form], once the questions are there. */
    private fun questions(app: AppRun, form: Activity, done: (List<View>) -> Boolean = { true }): List<View> {
        // found is set on every poll, so the rows returned are those from the check that
        // succeeded.
        lateinit var found: List<View>
        assertTrue(app.idleUntil {
            // At least five rows must be laid out, and [done] can add a further condition, for
            // example that saved answers have loaded.
            rows(form.findViewById(R.id.incidencesRecyclerView)).also { found = it }.size >= 5 && done(found)
        })
        return found
    }

    @Test
    fun recordIncidencesForOneStudentAndForSeveral() {
        val app = AppRun.loggedIn()
        val detail = openSession(app, 0, "Matemáticas")
        card(detail, R.id.incidencesContainer).performClick()
        val students = app.follow()
        assertTrue(students is StudentsListActivity)

        studentRow(app, students, "Lucía Fernández Ruiz").performClick()
        val form = app.follow()
        assertTrue(form is IncidencesListActivity)
        var rows = questions(app, form)
        // Checks the order of the first four questions. The switch and number field below depend
        // on that order.
        assertEquals(listOf("¿Ha faltado a clase?", "Minutos de retraso", "¿Cómo ha sido su comportamiento?",
            "¿Qué material ha olvidado?"), rows.take(4).map { it.findViewById<TextView>(R.id.incidenceTitle).text.toString() })
        // Answers the first question with its switch and the second with a number (5).
        rows[0].findViewById<Switch>(R.id.answerBooleanSwitch).isChecked = true
        rows[1].findViewById<EditText>(R.id.numericAnswerEditText).setText("5")
        app.view<View>(R.id.acceptIncidenceButton).performClick()
        val saved = context.getString(R.string.incidences_save_ok)
        assertTrue(app.idleUntil { ShadowToast.getTextOfLatestToast() == saved })

        // the student's answers load back
        studentRow(app, students, "Lucía Fernández Ruiz").performClick()
        // The second form is built by started() rather than app.follow(), so app.current stays on
        // the form opened first.
        val again = started(students)
        // Waits until the saved switch answer appears, so the number checked next comes from the
        // stored answers and not from an empty form.
        questions(app, again) { it[0].findViewById<Switch>(R.id.answerBooleanSwitch).isChecked }
        assertEquals("5", questions(app, again)[1].findViewById<EditText>(R.id.numericAnswerEditText).text.toString())

        // several students: long-press one, tap another, report one incidence for both
        ShadowToast.reset()
        // A long press starts selecting several students, and a tap adds a second one. The report
        // button then opens one form for both.
        studentRow(app, students, "Martina Díaz Torres").performLongClick()
        studentRow(app, students, "Daniel Romero Navarro").performClick()
        students.findViewById<View>(R.id.reportIncidenceButton).performClick()
        val group = started(students)
        rows = questions(app, group)
        rows[0].findViewById<Switch>(R.id.answerBooleanSwitch).isChecked = true
        group.findViewById<View>(R.id.acceptIncidenceButton).performClick()
        assertTrue(app.idleUntil { group.isFinishing })
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        // Opening the incidences card again builds a fresh list. Each selected student should now
        // count one incidence.
        card(detail, R.id.incidencesContainer).performClick()
        val reloaded = started(detail)
        for (name in listOf("Martina Díaz Torres", "Daniel Romero Navarro")) {
            assertEquals("1", studentRow(app, reloaded, name).findViewById<TextView>(R.id.studentIncidencesNumTextView).text.trim())
        }
    }

    @Test
    fun rateTheSessionAndTheRatingsLoadBack() {
        val app = AppRun.loggedIn()
        // Day 1 is Tuesday, following sessionRow's rule that day 0 is Monday.
        val detail = openSession(app, 1, "Matemáticas")
        val rate = app.view<Button>(R.id.evaluateSessionButton)
        assertTrue(app.idleUntil { rate.visibility == View.VISIBLE })
        // An unrated session shows the plain rating label on the button.
        assertEquals(context.getString(R.string.assessment_session_button), rate.text.toString())
        rate.performClick()
        val ratings = app.follow()
        assertTrue(ratings is AssessmentListActivity)
        lateinit var questions: List<View>
        assertTrue(app.idleUntil {
            rows(ratings.findViewById(R.id.assessmentRecyclerView)).also { questions = it }.size >= 4
        })
        // Questions are found by title instead of position. first() throws if a title is missing.
        val objectives = questions.first { it.findViewById<TextView>(R.id.incidenceTitle)?.text == "¿Se han cumplido los objetivos de la sesión?" }
        // The objectives switch starts unchecked, so checking it is a real change that should be
        // saved.
        assertFalse(objectives.findViewById<Switch>(R.id.answerBooleanSwitch).isChecked)
        objectives.findViewById<Switch>(R.id.answerBooleanSwitch).isChecked = true
        questions.first { it.findViewById<TextView>(R.id.incidenceTitle)?.text == "Número de alumnos que han participado" }
            .findViewById<EditText>(R.id.numericAnswerEditText).setText("21")
        app.view<View>(R.id.acceptAssessmentButton).performClick()
        assertTrue(app.idleUntil { ratings.isFinishing })
        assertEquals(context.getString(R.string.session_detail_task_save_ok), ShadowToast.getTextOfLatestToast())
        returnTo(app, detail)
        // After the result comes back, the same button shows the "assessed" label.
        assertTrue(app.idleUntil { rate.text == context.getString(R.string.assesment_session_button_assesed) })

        rate.performClick()
        val again = started(detail)
        assertTrue(app.idleUntil {
            val loaded = rows(again.findViewById(R.id.assessmentRecyclerView))
            loaded.any { it.findViewById<Switch>(R.id.answerBooleanSwitch)?.isChecked == true } &&
                loaded.any { it.findViewById<EditText>(R.id.numericAnswerEditText)?.text?.toString() == "21" }
        })
    }

    /**
     * Only direct children of keyboardRoot are searched, and the TextView's text must match
     * exactly. first() throws if no key has that label.
     */
    private fun key(keyboard: View, text: String): View {
        val grid = keyboard.findViewById<ViewGroup>(R.id.keyboardRoot)
        return (0 until grid.childCount).map { grid.getChildAt(it) }.first { (it as? TextView)?.text == text }
    }

    private fun typeOn(keyboard: View, vararg keys: String) = keys.forEach { key(keyboard, it).performClick() }

    @Test
    fun evaluateAStudentOnAnActivityWithTheAppsKeyboard() {
        val app = AppRun.loggedIn()
        val detail = openSession(app, 0, "Física y Química")
        card(detail, R.id.activitiesContainer).performClick()
        val activities = app.follow()
        lateinit var card: View
        assertTrue(app.idleUntil {
            rows(activities.findViewById(R.id.activitiesRecyclerView))
                .firstOrNull { it.findViewById<TextView>(R.id.titleTextView)?.text == "Práctica de laboratorio: densidad" }
                ?.also { card = it } != null
        })
        card.findViewById<View>(R.id.evaluateButton).performClick()
        val students = app.follow()
        assertTrue(students is StudentsListActivity)
        val marked = studentRow(app, students, "Sofía Jiménez Castro")
        // A student who already has a mark shows it (6.25) in the count column of the list.
        assertEquals("6.25", marked.findViewById<TextView>(R.id.studentIncidencesNumTextView).text.trim())
        studentRow(app, students, "Álvaro Muñoz Ortega").performClick()
        val evaluation = app.follow()
        assertTrue(evaluation is EvaluationActivity)
        lateinit var items: List<View>
        // Exactly two items are expected: the first takes a number and the second a picker option.
        assertTrue(app.idleUntil { rows(evaluation.findViewById(R.id.evaluationsRecyclerView)).also { items = it }.size == 2 })

        // Tapping an item opens the numeric keyboard, and the keyboard mode that is remembered
        // becomes NUMERIC.
        items[0].performClick()
        val numeric = app.view<View>(R.id.kcNumericKeyboard)
        assertEquals(View.VISIBLE, numeric.visibility)
        assertEquals(KeyboardController.KeyboardMode.NUMERIC, context.getSelectedKeyboard())
        typeOn(numeric, "8", ".", "5")
        assertEquals("8.5", app.view<TextView>(R.id.tvEvaluation).text.toString())
        app.view<View>(R.id.ivCheck).performClick()
        // the next empty item (a picker one) opens; the picker keyboard shows its options and is remembered
        assertTrue(app.idleUntil { app.view<TextView>(R.id.evaluationTitleTextView).text == "Actitud durante la actividad" })
        app.view<View>(R.id.ivPickerKeyboard).performClick()
        val picker = app.view<View>(R.id.kcPickerKeyboard)
        assertEquals(View.VISIBLE, picker.visibility)
        assertEquals(KeyboardController.KeyboardMode.PICKER, context.getSelectedKeyboard())
        key(picker, "Buena").performClick()
        // Confirming the last item closes the evaluation screen.
        app.view<View>(R.id.ivCheck).performClick()
        assertTrue(app.idleUntil { evaluation.isFinishing })

        // the saved answers load back for that student
        studentRow(app, students, "Álvaro Muñoz Ortega").performClick()
        // The evaluation screen is opened again beside the list so the saved values can be read.
        val again = started(students)
        assertTrue(app.idleUntil {
            // Each row's shown value is the first child of its container. The rows must show 8.5
            // and then Buena, in item order.
            rows(again.findViewById(R.id.evaluationsRecyclerView)).map {
                it.findViewById<ViewGroup>(R.id.selectedOptionTextViewContainer).let { c -> (c.getChildAt(0) as TextView).text.toString() }
            } == listOf("8.5", "Buena")
        })
    }

    @Test
    fun numericKeyboardKeepsValuesUpToTenWithTwoDecimalsOnePointAndNoLeadingZeros() {
        // The controller is wired to the keys of [numeric] and writes into [result]. The second
        // component and the toolbar are only there to fill the constructor.
        val numeric = KeyboardComponent(context)
        val result = TextView(context)
        KeyboardController(context, numeric, KeyboardComponent(context), KeyboardToolbar(context), result)
        fun typed(vararg keys: String): String {
            // Clearing the text first means every case starts from empty.
            result.text = ""
            typeOn(numeric, *keys)
            return result.text.toString()
        }
        // "100" gives "10" and "11" gives "1": a digit that would push the value above 10 is
        // dropped.
        assertEquals("10", typed("1", "0", "0"))
        assertEquals("1", typed("1", "1"))
        // A third decimal is dropped, and so is a second point ("9..5" gives "9.5").
        assertEquals("9.55", typed("9", ".", "5", "5", "5"))
        assertEquals("9.5", typed("9", ".", ".", "5"))
        // A point after 10 is dropped, and a repeated leading zero is dropped ("00.5" gives
        // "0.5").
        assertEquals("10", typed("1", "0", "."))
        assertEquals("0.5", typed("0", "0", ".", "5"))
        // A point with no digit before it is dropped, so the text stays empty.
        assertEquals("", typed("."))
    }

    @Test
    fun aMarkFieldTakesPastedDecimalsWhole() {
        // The filter allows values from 0 to 10 with up to two decimals.
        val mark = EditText(context).apply { filters = arrayOf(DecimalInputFilter(0.0, 10.0, 2)) }
        mark.setText("7")
        // ".25" is inserted as one edit. The filter must accept it whole, giving 7.25, instead of
        // rejecting it or keeping only part of it.
        mark.text.insert(1, ".25")
        assertEquals("7.25", mark.text.toString())
    }
}
