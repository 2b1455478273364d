/*
 * Hosts CommunicationOptionsFragment in a screen with a toolbar and an up arrow. The caller passes
 * the current send-by-email and allow-answer flags as intent extras, and these seed the fragment.
 * Back or up navigation leaves without the RESULT_OK intent that the fragment builds when the user
 * saves.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication.communicationOptions

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class CommunicationOptionsActivity : BaseFragmentActivity() {

    companion object {

        /**
         * Extra keys the caller must use. The private setters let other classes read them but only
         * this object change them.
         */
        var sendByEmailExtra: String = "ExtraSendByEmail"
            private set
        var allowAnswerExtra: String = "ExtraAllowAnswer"
            private set
    }

    /**
     * A missing extra counts as false, so an intent without extras opens the screen with both
     * options off.
     */
    override fun createFragment(): Fragment {
        return CommunicationOptionsFragment.newInstance(
                sendByEmail = intent.getBooleanExtra(
                        sendByEmailExtra, false
                ),
                allowAnswer = intent.getBooleanExtra(
                        allowAnswerExtra, false
                )
        )
    }

    /**
     * Marks the result as cancelled; only the fragment's save action sets RESULT_OK.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout must contain the ViewIds.toolbar view, because the next lines look it up and
        // use it as the action bar.
        setContentView(R.layout.activity_didactic_schedule)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.communiquees_options_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Sends the toolbar's home arrow through onBackPressed, so it behaves like the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the current fragment only when there is one, and always stores its tag, so
     * BaseFragmentActivity can restore them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentFragment?.let { supportFragmentManager.putFragment(outState,
                AppConstants.currentSavedFragmentKey,
                it) }
        outState.putString(AppConstants.currentFragmentTag,
                currentTag)
    }

}
