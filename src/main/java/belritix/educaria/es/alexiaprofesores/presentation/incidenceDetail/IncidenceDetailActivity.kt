/*
 * Hosts the incidence detail screen as a StudentDetailListActivity subclass. createFragment builds
 * the fragment and a presenter keyed by the session id from the launching intent. It attaches the
 * presenter to this activity, the fragment and the inherited repository, then hands the presenter
 * to the fragment. On save, the current fragment and its tag are stored in the bundle under
 * AppConfig keys.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.StudentDetailListActivity
import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar

class IncidenceDetailActivity : StudentDetailListActivity() {

    override fun createFragment(): Fragment {
        val fragment = IncidenceDetailFragment()

        // This is null when the intent lacks the extra, and it is passed on as is.
        val sessionId = intent.getStringExtra(EXTRA_SESSION_INCIDENCE_ID)
        val presenter = IncidenceDetailPresenterImpl(sessionId)
        // The presenter is attached before the fragment receives it, so it is ready when the
        // fragment's view is created and calls start.
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The fragment is stored only when one is current, but the tag is written either way.
        val fragment = currentFragment
        if (fragment != null) {
            supportFragmentManager.putFragment(outState, AppConfig.currentSavedFragmentKey, fragment)
        }

        // Save the current fragment unique identifier
        outState.putString(AppConfig.currentFragmentTag, currentTag)
    }

    override fun setToolbarTitle() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = getString(R.string.incidence_detail_incidence_detail)
    }

    companion object {

        val EXTRA_DATE = "ExtraDate"
        val EXTRA_SUBJECT_ID = "ExtraSubjectId"
        val EXTRA_SESSION_INCIDENCE_ID = "ExtraSessionId"

    }
}
