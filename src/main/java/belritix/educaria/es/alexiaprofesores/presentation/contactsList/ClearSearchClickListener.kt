/*
 * Clicking the search bar's close button empties the query without submitting it, drops focus, and
 * calls resetState on the selected tab's page, which must be a ContactsListFragment.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import android.util.Log
import android.view.View

import kotlinx.android.synthetic.main.fragment_contacts.*

internal class ClearSearchClickListener(private val fragment: ContactsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        Log.d(ContactsFragment.tag, "Clearing search bar")
        fragment.contactSearchView.setQuery("", false)
        fragment.contactSearchView.clearFocus()
        (fragment.adapter.getItem(fragment.selectedTab) as ContactsListFragment).resetState()
    }
}
