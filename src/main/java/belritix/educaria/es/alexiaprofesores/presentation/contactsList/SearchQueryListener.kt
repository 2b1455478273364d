package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.R

import android.support.v7.widget.SearchView
import android.util.Log
import android.widget.Toast

import kotlinx.android.synthetic.main.fragment_contacts.*

class SearchQueryListener(private val fragment: ContactsFragment) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        submitSearch(query)
        return true
    }

    // Only an emptied field acts at once. Non-empty text waits for submit.
    override fun onQueryTextChange(newText: String): Boolean {
        if (newText.isEmpty()) {
            submitSearch(newText)
        }
        return true
    }

    private fun submitSearch(query: String) {
        filterContacts(query)
        fragment.contactSearchView.clearFocus()
    }

    // Acts on the selected tab's page, which must be a ContactsListFragment. A blank query resets
    // the list through resetState; otherwise it searches. When offline, only a toast is shown.
    fun filterContacts(query: String) {
        if (fragment.isNetworkAvailable()) {
            Log.d(ContactsFragment.tag, query)
            if (query.isBlank()) {
                (fragment.adapter.getItem(fragment.selectedTab) as ContactsListFragment).resetState()
            } else {
                (fragment.adapter.getItem(fragment.selectedTab) as ContactsListFragment).search(query)
            }
        } else {
            Toast.makeText(fragment.context, fragment.getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
        }
    }
}
