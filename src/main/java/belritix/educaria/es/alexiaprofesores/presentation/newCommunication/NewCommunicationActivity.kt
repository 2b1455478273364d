/*
 * Hosts the new-communication fragment in one of two modes taken from intent extras: a blank new
 * message, or a reply that starts from a sender's id, name, role and subject. The extras are read
 * into lateinit fields at the start of onCreate. createFragment then picks the fragment by mode,
 * and in both modes wires a fresh CommunicationPresenterImpl to that fragment and
 * TeacherApiRequests before returning it.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newCommunication

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity

import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View

class NewCommunicationActivity : BaseFragmentActivity() {

    private lateinit var mode: String
    private lateinit var senderId: String
    private lateinit var senderName: String
    private lateinit var senderRole: String
    private lateinit var subject: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that mode and the sender fields are set before any later
        // call to createFragment reads them.
        readExtras()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_communication_detail)
        val toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = getString(R.string.new_communication_new_communication)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // The up arrow set here is handled in onOptionsItemSelected by closing the activity.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home finishes the activity, but the item still goes to super, whose return value is
        // passed back.
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        // The fragment is stored only when one exists; the tag is stored in every case, even when
        // it is null.
        val fragmentToRestore = currentFragment
        if (fragmentToRestore != null) {
            supportFragmentManager.putFragment(
                    outState,
                    AppConstants.currentSavedFragmentKey,
                    fragmentToRestore
            )
        }
        outState.putString(AppConstants.currentFragmentTag, currentTag)
    }

    override fun createFragment(): Fragment? {
        var fragment: NewCommunicationFragment? = null
        // Any mode other than the two constants leaves the fragment null. The answer branch reads
        // the four sender fields, so an answer intent missing any of those extras makes the
        // lateinit read throw UninitializedPropertyAccessException.
        when (mode) {
            MODE_NEW -> fragment = createNewFragment(MODE_NEW)
            MODE_ANSWER ->
                fragment = createAnswerFragment(
                        senderId,
                        senderName,
                        senderRole,
                        subject,
                        MODE_ANSWER
                )
        }
        return fragment
    }

    private fun createNewFragment(mode: String): NewCommunicationFragment {
        val fragment = NewCommunicationFragment.newInstanceWithMode(mode)
        val presenter = CommunicationPresenterImpl()
        // attach must come before setPresenter is used for sending, since the presenter's
        // repository and view are lateinit.
        presenter.attach(this, fragment, TeacherApiRequests)
        fragment.setPresenter(presenter)
        return fragment
    }

    private fun createAnswerFragment(
            senderId: String,
            senderName: String,
            senderRole: String,
            subject: String,
            mode: String
    ): NewCommunicationFragment {
        // Unlike the new mode, the reply mode hands the sender details and subject to the fragment
        // so it can prefill the reply.
        val fragment = NewCommunicationFragment.newInstance(
                senderId,
                senderName,
                senderRole,
                subject,
                mode
        )
        val presenter = CommunicationPresenterImpl()
        presenter.attach(this, fragment, TeacherApiRequests)
        fragment.setPresenter(presenter)
        return fragment
    }

    private fun readExtras() {
        // EXTRA_MODE is read without a hasExtra check, so every launching intent must supply it;
        // the other four are optional and stay unset when absent.
        mode = intent.getStringExtra(EXTRA_MODE)
        if (intent.hasExtra(EXTRA_SENDER_ID)) {
            senderId = intent.getStringExtra(EXTRA_SENDER_ID)
        }
        if (intent.hasExtra(EXTRA_SENDER_NAME)) {
            senderName = intent.getStringExtra(EXTRA_SENDER_NAME)
        }
        if (intent.hasExtra(EXTRA_SENDER_ROLE)) {
            senderRole = intent.getStringExtra(EXTRA_SENDER_ROLE)
        }
        if (intent.hasExtra(EXTRA_SUBJECT)) {
            subject = intent.getStringExtra(EXTRA_SUBJECT)
        }
    }

    /**
     * The mode values and extra keys that launching intents must use.
     */
    companion object {
        val MODE_NEW = "ModeNew"
        val MODE_ANSWER = "ModeAnswer"
        val EXTRA_MODE = "ExtraMode"
        val EXTRA_SENDER_ID = "ExtraSenderId"
        val EXTRA_SENDER_NAME = "ExtraSenderName"
        val EXTRA_SENDER_ROLE = "ExtraSenderRole"
        val EXTRA_SUBJECT = "ExtraSubject"
    }
}
