/*
 * Shows the teacher profile screen by building a fragment and a presenter in createFragment and
 * linking them both ways. onCreate installs the toolbar as the action bar with an up arrow.
 * Choosing that arrow finishes the activity.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class TeacherProfileActivity :  BaseFragmentActivity() {
    override fun createFragment(): Fragment {
        var fragment = TeacherProfileFragment()
        val presenter =TeacherProfilePresenterImpl()
        // The presenter receives this activity as context, the fragment as its view and the
        // inherited repository.
        presenter.attach(this, fragment, this.repository)
        fragment.setPresenter(presenter)
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_profile)
        findViewById<Toolbar>(ViewIds.toolbar).title = this.getString(R.string.events_profile)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // The !! relies on the action bar that setSupportActionBar on the line above has just set.
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    public override fun onOptionsItemSelected(item : MenuItem?): Boolean {
        val itemId = item?.getItemId()
        if (itemId != null) {
            // Only the home item closes the screen, and the event still passes to super.
            if (itemId == android.R.id.home) {
                this.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
