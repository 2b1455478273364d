/*
 * Hosts one session listing, chosen by an intent extra. createFragment reads the chooseListKey
 * extra and builds the activities, duties or annotations fragment. Each fragment gets its own
 * presenter, built from the session id and date extras and attached to this activity, the fragment
 * as its view, and the activity's repository. Fragments can change the toolbar title through the
 * TextListener callback. The up button and the back button both set RESULT_OK before leaving. On
 * saving state, the current fragment and its tag are stored under keys from AppConstants.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.TextListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.ActivitiesListFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.activitiesList.SessionActivitiesPresenter
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters.AnnotationsListFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters.SessionListingsPresenter
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks.TaskListFragment
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks.TaskListPresenterImpl
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

/**
 * Class that will manage the didactic schedule view
 */
class DidacticScheduleActivity : BaseFragmentActivity(), TextListener {

    /**
     * These are the intent extra keys this activity reads. The last three are the values the
     * chooseListKey extra is compared against in createFragment.
     */
    companion object {
        val sessionTitleKey = "sessionTitle"
        val sessionNameKey = "ExtraSessionName"
        val guidSubjectKey = "ExtraGuidSubject"
        val sessionIdKey = "argumentSessionID"
        val sessionDateKey = "sessionDate"
        val chooseListKey = "ExtraChooseList"
        val activitiesKey = "Activities"
        val dutiesKey = "Duties"
        val annotationsKey = "Annotations"
    }


    /**
     * Create the activities fragment with the presenter and the other fields
     */
    private fun createActivitiesFragment(): Fragment {
        // Each extra is read with getStringExtra, so a missing one arrives as null and is passed
        // on unchanged.
        val sessionId = intent.getStringExtra(DidacticScheduleActivity.sessionIdKey)
        val sessionDate = intent.getStringExtra(DidacticScheduleActivity.sessionDateKey)
        val sessionName = intent.getStringExtra(DidacticScheduleActivity.sessionNameKey)
        val guidSubject = intent.getStringExtra(DidacticScheduleActivity.guidSubjectKey)
        // The argument order differs between the three newInstance calls. Here the session name
        // comes before the subject guid.
        val fragment = ActivitiesListFragment.newInstance(sessionId, sessionDate, sessionName, guidSubject)
        // The presenter reads the session id and date extras again instead of reusing the locals
        // above. Both reads give the same values.
        fragment.setPresenter(SessionActivitiesPresenter(
                intent.getStringExtra(DidacticScheduleActivity.sessionIdKey),
                intent.getStringExtra(DidacticScheduleActivity.sessionDateKey)).apply {
            // The fragment acts as the presenter's view, and the presenter shares this activity's
            // repository.
            attach(this@DidacticScheduleActivity, fragment, this@DidacticScheduleActivity.repository)
        })
        return fragment
    }

    /**
     * Create the annotations fragment with the presenter and the other fields
     */
    private fun createAnnotationsFragment(): Fragment {
        val sessionId = intent.getStringExtra(DidacticScheduleActivity.sessionIdKey)
        val sessionDate = intent.getStringExtra(DidacticScheduleActivity.sessionDateKey)
        // Unlike the activities fragment, annotations take the title extra rather than the session
        // name extra.
        val sessionTitle = intent.getStringExtra(DidacticScheduleActivity.sessionTitleKey)
        val guidSubject = intent.getStringExtra(DidacticScheduleActivity.guidSubjectKey)
        val fragment = AnnotationsListFragment.newInstance(sessionId, sessionDate, sessionTitle, guidSubject)
        fragment.setPresenter(SessionListingsPresenter(
                intent.getStringExtra(DidacticScheduleActivity.sessionIdKey),
                intent.getStringExtra(DidacticScheduleActivity.sessionDateKey)).apply {
            // This uses the same wiring as the activities fragment: the fragment is the
            // presenter's view, and the presenter shares this activity's repository.
            attach(this@DidacticScheduleActivity, fragment, this@DidacticScheduleActivity.repository)
        })
        return fragment
    }

    /**
     * Create the duties fragment with the presenter and the other fields
     */
    private fun createDutiesFragment(): Fragment {
        val sessionId = intent.getStringExtra(DidacticScheduleActivity.sessionIdKey)
        val sessionDate = intent.getStringExtra(DidacticScheduleActivity.sessionDateKey)
        val guidSubject = intent.getStringExtra(DidacticScheduleActivity.guidSubjectKey)
        val sessionTitle = intent.getStringExtra(DidacticScheduleActivity.sessionTitleKey)
        // Duties put the subject guid before the title, the reverse of the annotations fragment's
        // argument order.
        val fragment = TaskListFragment.newInstance(sessionId, sessionDate, guidSubject, sessionTitle)
        fragment.setPresenter(TaskListPresenterImpl(
                intent.getStringExtra(DidacticScheduleActivity.sessionIdKey),
                intent.getStringExtra(DidacticScheduleActivity.sessionDateKey)).apply {
            attach(this@DidacticScheduleActivity, fragment, this@DidacticScheduleActivity.repository)
        })
        return fragment
    }

    /**
     * A fragment calls this through TextListener to replace the toolbar title. It looks the
     * toolbar up again by id, so the layout set in onCreate must contain it.
     */
    override fun onTextValue(title: String) {
        findViewById<Toolbar>(R.id.toolbar).title = title
    }

    /**
     * The chooseListKey extra is matched against the three value keys. For example, an extra of
     * "Duties" yields the task list fragment. Any other value, or a missing extra, returns null.
     */
    override fun createFragment(): Fragment? {
        if (intent.getStringExtra(DidacticScheduleActivity.chooseListKey) == DidacticScheduleActivity.activitiesKey) {
            return createActivitiesFragment()
        } else if (intent.getStringExtra(DidacticScheduleActivity.chooseListKey) == DidacticScheduleActivity.dutiesKey) {
            return createDutiesFragment()
        } else if (intent.getStringExtra(DidacticScheduleActivity.chooseListKey) == DidacticScheduleActivity.annotationsKey) {
            return createAnnotationsFragment()
        } else {
            return null
        }
    }


    override fun onBackPressed() {
        // The result is set before the superclass handles the back press, so a caller gets
        // RESULT_OK whether the user leaves by back or by up.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_didactic_schedule)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // This shows the up arrow. Its clicks reach onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The item is nullable, so a null item gives a null id and skips the back handling.
        val id = item?.itemId
        if (id != null && id == android.R.id.home) {
            //Go back, it's equivalent to the back button.
            onBackPressed()
        }
        // The superclass is called for every item, including home after onBackPressed has already
        // run.
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // currentFragment and currentTag are inherited. The fragment is stored only when one
        // exists, while the tag is always written, even when null.
        currentFragment?.let {
            supportFragmentManager.putFragment(outState, AppConstants.currentSavedFragmentKey, it)
        }
        outState.putString(AppConstants.currentFragmentTag, currentTag)


    }
}
