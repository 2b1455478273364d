/*
 * Hosts the assessment list screen. createFragment builds the list fragment from the session id
 * and date in the launching intent and links it to a new AssessmentListPresenterImpl. onCreate
 * sets up a toolbar with an up button and a generic title, which onMessage can later replace. On
 * state save, the current fragment and its tag go into the bundle.
 */
package belritix.educaria.es.alexiaprofesores.presentation.assessmentList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.MessageListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class AssessmentListActivity : BaseFragmentActivity(), MessageListener {

    private fun createSessionFragment(): AssessmentListFragment {
        val sessionFragment = AssessmentListFragment.newInstance(intent.getStringExtra(AssessmentListActivity.EXTRA_SESSION_ID))
        val sessionId = intent.getStringExtra(AssessmentListActivity.EXTRA_SESSION_ID)
        val sessionDate = intent.getStringExtra(AssessmentListActivity.EXTRA_SESSION_DATE)
        val presenter = AssessmentListPresenterImpl(sessionId,sessionDate)
        // The presenter is attached to this activity, the fragment and the repository inherited
        // from the base activity; the fragment then gets the same presenter, so each side can
        // reach the other.
        presenter.attach(this,sessionFragment,repository)
        sessionFragment.setPresenter(presenter)
        return sessionFragment
    }

    /**
     * The getters expose the intent extra keys, so code that launches this activity can put the
     * session id and date under the same names that createSessionFragment reads.
     */
    companion object {

        val sessionId: String
            get() = EXTRA_SESSION_ID

        val sessionDate: String
            get() = EXTRA_SESSION_DATE

        private var EXTRA_SESSION_ID = "ExtraSessionId"

        private var EXTRA_SESSION_DATE = "ExtraSessionDate"
    }

    private fun initToolbarTitle() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = getString(R.string.common_assessment_session)
    }

    /**
     * Replaces the title set by initToolbarTitle with any title passed in through MessageListener.
     */
    override fun onMessage(title: String) {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = title
    }

    override fun createFragment(): Fragment {
        return createSessionFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assessment)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        val actionBar2 = supportActionBar
        actionBar2!!.setDisplayShowHomeEnabled(true)
        initToolbarTitle()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow closes the screen, but the item is still passed to super and its result is
        // returned.
        if (item != null && item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Stores the current fragment under a fixed key and its tag as a string, so both can be looked
     * up again from the saved bundle.
     */
    public override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)

        val currentFragment = currentFragment

        if (currentFragment != null) {
            supportFragmentManager.putFragment(outState, AppConstants.currentSavedFragmentKey, currentFragment!!)
        }

        outState.putString(AppConstants.currentFragmentTag,currentTag)
    }
}
