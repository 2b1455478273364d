/*
 * Hosts the cancel-interview screen. It reads the interview id from the launching intent, builds
 * the fragment and its presenter, and wires them together. It also sets up a toolbar that shows a
 * close icon and the reason prompt as its title. The back key and the toolbar's home button both
 * leave the screen.
 */
package belritix.educaria.es.alexiaprofesores.presentation.cancelInterview

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.utils.AppConfig

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class CancelInterviewActivity : BaseFragmentActivity() {

    private fun setupActionBar() {
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    private fun setupToolbarTitle() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setTitle(getString(R.string.cancel_interview_which_reasom))
    }

    override fun createFragment(): Fragment {
        // Callers must put the id under the key returned by getExtraInterviewId(); it is then
        // handed on to the fragment's arguments.
        val interviewId = intent.getStringExtra(EXTRA_INTERVIEW_ID)
        val fragment = CancelInterviewFragment.newInstance(interviewId)
        val presenter = CancelInterviewPresenterImpl()
        // The activity serves as the presenter's context and the fragment as its view, so the
        // presenter is attached before the fragment receives it.
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        setContentView(R.layout.activity_didactic_schedule)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        setupToolbarTitle()
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val itemId = item?.itemId
        when {
            // The close icon goes through onBackPressed, so it behaves like the back key.
            itemId == android.R.id.home ->
                onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)

        // Saves the fragment that is showing under a fixed key and stores its tag beside it.
        currentFragment?.let {
            supportFragmentManager.putFragment(outState, AppConfig.currentSavedFragmentKey, it)
        }

        outState.putString(AppConfig.currentFragmentTag, currentTag)
    }

    companion object {
        private val EXTRA_INTERVIEW_ID = "ExtraInterviewId"
        /**
         * Exposes the private extra key so launching code can attach the interview id.
         */
        fun getExtraInterviewId(): String {
            return EXTRA_INTERVIEW_ID
        }
    }
}
