/*
 * Hosts the new-interview flow. If the launching intent carries a student id, it opens the
 * interview wizard directly; otherwise it first shows a student list, and a picked id returns
 * through onValue. Each screen is built together with its presenter, which is attached to this
 * activity, the fragment and the shared repository before the screen is shown. The shown fragment
 * and its tag are tracked in currentFragment and currentTag, saved with the instance state and
 * reused by showFragment(). Back and the toolbar close icon both finish the activity with a
 * cancelled result.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.ValueListener
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.contactsList.ContactsListPresenterImpl
import belritix.educaria.es.alexiaprofesores.presentation.newInterview.studentlist.StudentListNewInterviewFragment
import android.app.Activity
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.MenuItem

class NewInterviewActivity : BaseFragmentActivity(), ValueListener {

    private var studentId: String? = null

    /**
     * Receives a selected student id and replaces the current screen with the interview wizard for
     * that student.
     */
    override fun onValue(studentId: String) {
        showInterviewFragment(studentId)
    }

    /**
     * Finishes the whole activity with RESULT_CANCELED instead of calling super, so back does not
     * pop the entries that addToBackStack records.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is read before super.onCreate so that studentId is already set if the base
        // class's creation path reaches showFragment().
        loadStudentId()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_interview)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        // The home button gets a close icon, and onOptionsItemSelected treats a press on it like
        // back.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home/close icon cancels the activity, and the call still falls through to the
        // superclass.
        if (item != null && item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fragment = currentFragment
        if (fragment != null)
            supportFragmentManager.putFragment(
                outState,
                AppConstants.currentSavedFragmentKey,
                fragment
            )
        // The tag is stored even when there is no fragment to save.
        outState.putString(AppConstants.currentFragmentTag, currentTag)
    }

    override fun showFragment() {
        // With nothing shown yet, the first screen depends on the intent's student id; otherwise
        // the tracked fragment is shown again under its tag.
        if (currentFragment == null) {
            if (studentId != null) {
                showInterviewFragment(studentId!!)
            } else {
                showContactsList()
            }
        } else {
            showFragment(currentFragment as Fragment, currentTag)
        }
    }


    override fun createFragment(): Fragment? {
        // Returns null because screens here are built by showInterviewFragment and
        // showContactsList instead.
        return null
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // Records the fragment and tag before the transaction, so that onSaveInstanceState and
        // showFragment() see the latest screen.
        currentFragment = fragment
        currentTag = tag
        val fragmentTransaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, tag)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    private fun showInterviewFragment(studentId: String) {
        val fragment: NewInterviewFragment = NewInterviewFragment.newInstance(studentId)
        val presenter: SendInterviewPresenter = SendInterviewPresenter()
        // The presenter is attached before the fragment receives it, so it is already wired when
        // the fragment starts using it.
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        showFragment(fragment, NewInterviewFragment.fragmentTagValue)
    }

    private fun loadStudentId() {
        // Leaves studentId null when the extra is absent, which makes showFragment() open the
        // student list.
        if (intent.hasExtra(extraStudentIdKey)) {
            studentId = intent.getStringExtra(extraStudentIdKey)
        }
    }

    private fun showContactsList() {
        val fragment = StudentListNewInterviewFragment.newInstance()
        val presenter: ContactsListPresenterImpl = ContactsListPresenterImpl()
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        showFragment(fragment, StudentListNewInterviewFragment.tag)
    }

    companion object {
        private var extraStudentId = "ExtraStudentId"
        val extraStudentIdKey: String
            get() = extraStudentId
    }
}
