/*
 * Shows the screen for choosing message receivers, picking a fragment from the mode string in the
 * launching intent. Uni mode builds a single-receiver fragment from a parcelable student and wires
 * its presenter to this activity, the fragment and the inherited repository. Every other mode
 * builds a list fragment from a parcelable id list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseStudent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class AddReceiversActivity : BaseFragmentActivity() {

    companion object {
        val extraStudent = "ExtraStudent"
        val extraMode = "ExtraMode"
        val modeUni = "ModeUni"
        val modeMulti = "ModeMulti"
        val modeGroup = "ModeGroup"
        val extraIdsList = "ExtraIdsList"
    }

    private lateinit var mode: String

    override fun createFragment(): Fragment {
        // Any mode string other than modeUni, including a missing or unknown one, falls through to
        // the list fragment.
        return if (mode == modeUni) {
            createUniFragment()
        } else {
            createListFragment()
        }
    }

    private fun createUniFragment(): AddUniReceiverFragment {
        val fragment = AddUniReceiverFragment()
        val student: BaseStudent = intent.getParcelableExtra(extraStudent)
        val presenter : AddReceiversPresenterImpl = AddReceiversPresenterImpl(student)
        presenter.attach(this, fragment, repository)
        fragment.bindPresenter(presenter)
        return fragment
    }

    private fun createListFragment(): AddMultiAndGroupReceiversFragment {
        // Inside the list path, any mode that is not modeMulti, unknown strings included, is
        // treated as group mode.
        return if (mode == modeMulti) {
            AddMultiAndGroupReceiversFragment.newInstance(intent.getParcelableArrayListExtra(extraIdsList), modeMulti)
        } else {
            AddMultiAndGroupReceiversFragment.newInstance(intent.getParcelableArrayListExtra(extraIdsList), modeGroup)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mode is assigned before super.onCreate so that it is already set if the base class
        // calls createFragment during its own onCreate. Reading the lateinit field earlier would
        // throw UninitializedPropertyAccessException.
        mode = intent.getStringExtra(extraMode)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_receivers)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.setTitle(getString(R.string.add_receivers_select_receivers))
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow closes this screen, and the event is still passed to the base
        // handler.
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
