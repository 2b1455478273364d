package belritix.educaria.es.alexiaprofesores.presentation.interviewList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.TextCallback
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

/**
 *
 * Activity class for interview list screen. Student id must be provided as an intent string extra.
 *
 */

class InterviewListActivity: BaseFragmentActivity(), TextCallback {

    /**
     * Callers should use getExtraStudentId() when building the intent so both sides share the same
     * key.
     */
    companion object {
        //Keys
        private val EXTRA_STUDENT_ID = "ExtraStudentId"
        //Getters
        fun getExtraStudentId() = EXTRA_STUDENT_ID
    }

    /**
     * Student id where the list will be loaded. This is a mandatory atribute and must be provided before calling to super.onCreate
     */
    private lateinit var studentId: String

    /**
     * Values retrieval from intent extras
     */
    private fun readStudentIdExtra() {
        // A missing extra leaves studentId uninitialized, not empty.
        if(intent.hasExtra(EXTRA_STUDENT_ID)) {
            studentId = intent.getStringExtra(EXTRA_STUDENT_ID)
        }
    }
    /**
     * [TextCallback] method that receives a new title
     * The purpose of this is to update the main toolbar title
     */
    override fun onText(title: String) {
        findViewById<Toolbar>(ViewIds.toolbar).title = title
    }

    override fun createFragment(): Fragment {
        //Build the fragment, create the presenter and link it
        val fragment = InterviewListFragment.newInstance(studentId)
        val presenter = InterviewListPresenterImpl(false, studentId)
        // The presenter is attached to the activity and fragment before the fragment is given it.
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)

        return fragment
    }
    /**
     * Activity initialization
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra must be read before super.onCreate, since createFragment reads studentId. If
        // the extra is absent, the lateinit stays unset and that read throws.
        readStudentIdExtra()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_interview_list)

        //Setup toolbar
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * [Toolbar] home option click listener
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // A null item matches no branch and falls through to super.
        when(item?.itemId) {
            // Home closes the screen, but the item is still passed to super.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
