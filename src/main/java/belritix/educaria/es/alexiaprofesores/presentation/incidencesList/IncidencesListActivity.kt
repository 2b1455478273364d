/*
 * Hosts the incidences screen. It reads the students, session, selection and evaluation extras
 * from its launching intent and titles the toolbar from them. It then places a
 * StudentIncidencesFragment, built from the same extras, in the fragment container. The title can
 * later be replaced through onMessage, and the up button finishes the activity. The students list
 * extra is read without a null check in both the title code and onCreate, so launching code needs
 * to supply it.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.MessageListener
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class IncidencesListActivity : BaseFragmentActivity(), MessageListener {

    /**
     * Falls back to an empty string when the extra is absent, so the fragment always receives a
     * non-null id.
     */
    private val educationalProgrammingId: String
        get() = if (intent.getStringExtra(IncidencesListActivity.Companion.EXTRA_EDUCATIONAL_PROGRAMMING_ID) != null) intent.getStringExtra(IncidencesListActivity.Companion.EXTRA_EDUCATIONAL_PROGRAMMING_ID) else ""

    private fun setupToolbar() {

        val gotStudents = intent
                .getParcelableArrayListExtra<Student>(IncidencesListActivity.Companion.EXTRA_STUDENTS_LIST)


        // A selected index of -1, which is the default when the extra is missing, means no single
        // student is chosen. Any other value is used as a list index, so 2 titles the bar with the
        // third student's name.
        if (intent.getIntExtra(IncidencesListActivity.Companion.selectedStudentExtra, -1) != -1) {
            val toolbar : Toolbar = findViewById(ViewIds.toolbar)
            toolbar.title = gotStudents[intent.getIntExtra(IncidencesListActivity.Companion.selectedStudentExtra, -1)].name
        } else {
            val toolbar : Toolbar = findViewById(ViewIds.toolbar)
            // With no selection the title is the count, the separator and the students label
            // joined together. For example, 12 students gives "12", then the separator, then the
            // label.
            toolbar.title = gotStudents.size.toString() + AppConstants.spaceSeparator + getString(R.string.common_students)
        }

    }

    override fun onMessage(title: String) {

        val toolbar : Toolbar = findViewById(ViewIds.toolbar)
        toolbar.title = title

    }

    /**
     * Returns null because onCreate adds the fragment itself with its own transaction.
     */
    override fun createFragment(): Fragment? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_incidence)

        val toolbar : Toolbar = findViewById(ViewIds.toolbar)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        setupToolbar()

        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        val gotStudents = intent.getParcelableArrayListExtra<Student>(IncidencesListActivity.Companion.EXTRA_STUDENTS_LIST)

        val sessionDate = intent.getStringExtra(IncidencesListActivity.Companion.EXTRA_SESSION_DATE)
        val sessionId = intent.getStringExtra(IncidencesListActivity.Companion.EXTRA_SESSION_ID)

        // The fragment gets the same -1 default for the selected index that setupToolbar uses, and
        // a missing evaluation flag becomes false.
        ft.replace(R.id.fragmentContainer, StudentIncidencesFragment.newInstance(gotStudents, sessionDate, sessionId, intent.getIntExtra(IncidencesListActivity.Companion.selectedStudentExtra, -1),
                educationalProgrammingId, intent.getBooleanExtra(IncidencesListActivity.Companion.EXTRA_IS_EVALUATION, false)),
                StudentIncidencesFragment.getTagKey())

        ft.commit()

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Handle presses on the action bar items
        if (item != null && item.itemId == android.R.id.home) {
            // After finishing, control still falls through to super, and its result is what gets
            // returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These are the keys that launching code sets on the intent. setupToolbar, onCreate and the
     * educationalProgrammingId getter read them back.
     */
    companion object {
        val selectedStudentExtra = "ExtraSelectedStudent"
        val EXTRA_STUDENTS_LIST = "ExtraStudentsList"
        val EXTRA_SESSION_ID = "ExtraSessionId"
        val EXTRA_SESSION_DATE = "ExtraSessionDate"
        val EXTRA_IS_EVALUATION = "ExtraIsEvaluation"
        val EXTRA_EDUCATIONAL_PROGRAMMING_ID = "ExtraEducationalProgrammingId"
    }

}
