/*
 * Hosts the student profile screen. It builds the fragment and its presenter from the student guid
 * in the launching intent and wires them together. It also sets up a toolbar whose up button
 * closes the activity.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentProfile

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class StudentProfileActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment {
        // Fragment and presenter read the same extra, so both work on the same student; whoever
        // launches this activity must set it under getExtraGuidStudent().
        val studentProfileFragment = StudentProfileFragment.newInstance(intent.getStringExtra(extraGuidStudent))
        val studentProfilePresenter = StudentProfilePresenterImpl(intent.getStringExtra(extraGuidStudent))
        // The presenter is attached before the fragment receives it, because its lateinit view,
        // context and repository stay unset until attach runs.
        studentProfilePresenter.attach(this, studentProfileFragment, TeacherApiRequests.instance)
        studentProfileFragment.attachPresenter(studentProfilePresenter)

        return studentProfileFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_profile)
        val toolbar: Toolbar = findViewById(ViewIds.toolbar)
        toolbar.title = getString(R.string.events_profile)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Up finishes the activity, yet the event still passes on to the superclass.
        if(item?.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private val extraGuidStudent: String = "ExtraGuidStudent"
        fun getExtraGuidStudent(): String {
            return extraGuidStudent
        }
    }
}
