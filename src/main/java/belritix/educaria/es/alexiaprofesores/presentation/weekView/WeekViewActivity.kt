/*
 * Builds the week view fragment and wires it to a new presenter. Two boolean flags from the
 * launching intent say whether interviews and sessions are shown. The companion exposes the extra
 * keys so callers can set those flags, and a missing extra reads as false. The activity also
 * installs the toolbar, shows titles pushed by fragments, and finishes on the home-as-up button.
 */
package belritix.educaria.es.alexiaprofesores.presentation.weekView

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.CredentialsListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

/**
 * Hosts the week view screen
 */
class WeekViewActivity : BaseFragmentActivity(), CredentialsListener {
    /**
     * Shows the given title in the toolbar
     */
    override fun onToolbarTitleChanged(title: String, callingFragmentTag: String) {
        // callingFragmentTag is not used, so a title from any fragment replaces the current one.
        findViewById<Toolbar>(ViewIds.toolbar).title = title
    }

    companion object {
        val extraShowInterviewsKey: String
            get() {
                return EXTRA_SHOW_INTERVIEWS
            }
        val extraShowSessionsKey: String
            get() {
                return EXTRA_SHOW_SESSIONS
            }

        private val EXTRA_SHOW_SESSIONS = "ExtraShowSessions"
        private val EXTRA_SHOW_INTERVIEWS = "ExtraShowInterviews"
    }

    override fun createFragment(): Fragment {
        val intent = getIntent()

        val showInterviews = intent.getBooleanExtra(EXTRA_SHOW_INTERVIEWS, false)
        val showSessions = intent.getBooleanExtra(EXTRA_SHOW_SESSIONS, false)

        val fragment = WeekViewFragment.newInstance(showInterviews, showSessions)
        val presenter = WeekViewPresenter()
        // The presenter gets this activity, the fragment as its view and the inherited repository
        // before the fragment receives the presenter.
        presenter.attach(this, fragment, repository)
        fragment.attachPresenter(presenter)

        return fragment
    }

    /**
     * Attach the toolbar and set the back button
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain ViewIds.toolbar, which both setSupportActionBar and
        // onToolbarTitleChanged look up.
        setContentView(R.layout.activity_week_view)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * Back button listener
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        val id = item?.itemId

        if (id != null && id == android.R.id.home) {
            finish()
        }

        // The item still goes to the superclass after finish, and its result is returned.
        return super.onOptionsItemSelected(item)

    }
}
