/*
 * Hosts the communication detail screen: it sets up a toolbar with an up button and builds the
 * fragment together with its presenter. The communication id comes from the launching intent under
 * the key the companion exposes and is handed to the presenter. The presenter is then attached to
 * this activity, the fragment and the shared API requests before the fragment receives it. On
 * save, the current fragment and its tag are written into the bundle.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity

import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class CommunicationDetailActivity : BaseFragmentActivity() {

    companion object {

        private val extraCommunicationIdKey = "ExtraCommunicationId"

        /**
         * Public read-only access to the private key, so launchers put the id under the same name
         * this activity reads.
         */
        val extraCommunicationId: String
            get() = extraCommunicationIdKey
    }


    override fun createFragment(): Fragment {
        val communicationDetailFragment = CommunicationDetailFragment()
        val extras = intent
        // getStringExtra gives null when the extra is absent, and that value goes to the presenter
        // unchanged.
        val communicationId = extras.getStringExtra(extraCommunicationIdKey)
        val communicationDetailPresenter = CommunicationDetailPresenterImpl(communicationId)
        communicationDetailPresenter.attach(this, communicationDetailFragment, TeacherApiRequests.instance)
        // The fragment must receive its presenter here, before its onViewCreated starts it.
        communicationDetailFragment.setPresenter(communicationDetailPresenter)
        return communicationDetailFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_communication_detail)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = getString(R.string.communication_detail_communication_detail)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            // The toolbar's up arrow closes this activity.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        val currentSavedFragment = currentFragment
        if (currentSavedFragment != null) {
            supportFragmentManager.putFragment(outState, AppConstants.currentSavedFragmentKey, currentSavedFragment)
        }
        outState.putString(AppConstants.currentFragmentTag, currentTag)

    }
}
