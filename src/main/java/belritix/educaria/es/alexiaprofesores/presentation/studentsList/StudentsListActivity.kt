/*
 * Activity that hosts a students list and picks one of two fragment and presenter pairs from the
 * "Mode" extra. For StudentsToEvaluate it builds a StudentsBySessionFragment with a
 * StudentsListPresenter2, made from the session, activity and subject guids and the date. For any
 * other mode it builds a StudentsListFragment with a StudentsListPresenterImpl. Both presenters
 * are attached to this activity, the fragment and the repository before setPresenter is called.
 * The toolbar title comes from the subject name, or else from the session name together with a
 * fixed prompt, and Up finishes the activity.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.presenter.StudentsBySessionFragment
import belritix.educaria.es.alexiaprofesores.presentation.studentsList.presenter.StudentsListPresenter2

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class StudentsListActivity : BaseFragmentActivity() {
    /**
     * These are the intent extra keys this activity reads; studentsToEvaluate is a value of the
     * mode extra, not a key.
     */
    companion object IntentExtras {
        val mode = "Mode"
        val extraGuidActivity = "ExtraGuidActivity"
        val extraGuidSubject = "ExtraGuidSubject"
        val extraDate = "ExtraDate"
        val extraSubjectName = "ExtraSubjectName"
        val extraGuidSession = "ExtraGuidSession"
        val extraSessionName = "ExtraSessionName"
        val studentsToEvaluate = "StudentsToEvaluate"
    }

    /**
     * Builds the subject/date list. The presenter is attached to this activity, the fragment and
     * the activity's repository, then bound before the fragment is returned.
     */
    private fun createPresenter(): StudentsListFragment {
        // getStringExtra yields null for an absent extra, and the value is passed on unchanged.
        val guidSubject = intent.getStringExtra(StudentsListActivity.extraGuidSubject)
        val date = intent.getStringExtra(StudentsListActivity.extraDate)
        val guidSession = intent.getStringExtra(StudentsListActivity.extraGuidSession)
        return (StudentsListFragment.newInstance(guidSubject,date,guidSession)).apply {
            val presenter = StudentsListPresenterImpl()
            presenter.attach(this@StudentsListActivity,this,this@StudentsListActivity.repository)
            setPresenter(presenter)
        }
    }

    private fun createSessionPresenter(): StudentsBySessionFragment {
        val guidSession = intent.getStringExtra(StudentsListActivity.extraGuidSession)
        val guidActivity = intent.getStringExtra(StudentsListActivity.extraGuidActivity)
        val guidSubject = intent.getStringExtra(StudentsListActivity.extraGuidSubject)
        val date = intent.getStringExtra(StudentsListActivity.extraDate)

        return (StudentsBySessionFragment.newInstance(guidSession,guidActivity,guidSubject,date)).apply {
            // These locals shadow the outer ones and read the same extras again.
            val guidSession = intent.getStringExtra(StudentsListActivity.extraGuidSession)
            val guidActivity = intent.getStringExtra(StudentsListActivity.extraGuidActivity)
            val guidSubject = intent.getStringExtra(StudentsListActivity.extraGuidSubject)
            val date = intent.getStringExtra(StudentsListActivity.extraDate)
            val presenter = StudentsListPresenter2(guidSession, guidActivity, guidSubject, date)
            presenter.attach(this@StudentsListActivity, this, this@StudentsListActivity.repository)
            setPresenter(presenter)

        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(ViewIds.studentsListToolbar).apply {
            title = ""
        }
        // With a subject name, only the main title is set. Without one, the secondary text view
        // gets the prompt and the main title gets the session name.
        if(intent.getStringExtra(StudentsListActivity.extraSubjectName) != null){
            findViewById<android.widget.TextView>(ViewIds.studentsListToolbarTitleTextView).apply {
                text = intent.getStringExtra(StudentsListActivity.extraSubjectName)
            }
        }
        else{
            findViewById<android.widget.TextView>(ViewIds.studentsListToolbarTitleTextView4).apply {
                text = getString(R.string.students_list_to_evaluate_select_students)
            }
            findViewById<android.widget.TextView>(ViewIds.studentsListToolbarTitleTextView).apply {
                text = intent.getStringExtra(StudentsListActivity.extraSessionName)
            }
        }
    }

    override fun createFragment(): Fragment? {
        // String equality on a nullable value is null-safe, so a missing mode builds the
        // subject/date list.
        return if (intent.getStringExtra(StudentsListActivity.mode) == StudentsListActivity.studentsToEvaluate){
            createSessionPresenter()
        } else
            createPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_students_list)

        setSupportActionBar(findViewById(ViewIds.studentsListToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home finishes the activity, but the result still comes from super.
        if (item != null && item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
