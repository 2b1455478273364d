/*
 * Hosts the contacts list fragment under a toolbar that has an up button, and closes when up is
 * pressed. When state is saved, it stores the current fragment in the saved bundle through the
 * fragment manager, together with the current tag.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.utils.AppConfig

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.MenuItem

class ContactsActivity: BaseFragmentActivity() {

    /**
     * Supplies a new ContactsFragment each time the base activity asks for the fragment to host.
     */
    override fun createFragment(): Fragment {
        return ContactsFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts_list)

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = this.getString(R.string.contacts_list_title)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // The assertions rely on setSupportActionBar above, which has just installed the toolbar
        // as the action bar.
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // After finishing, control still falls through to super, whose result is returned
                // for every item.
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // With no current fragment, only the tag is saved.
        val savedFragment = this.currentFragment

        if (savedFragment != null) {
            // putFragment stores a reference that the fragment manager's getFragment can resolve
            // from the same key on restore.
            this.supportFragmentManager.putFragment(outState, AppConfig.currentSavedFragmentKey, savedFragment)
        }

        // The tag is written even when it is null.
        outState.putString(AppConfig.currentFragmentTag, this.currentTag)
    }

}
