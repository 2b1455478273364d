/*
 * Reloads the fragment's contacts whenever a swipe-to-refresh gesture is triggered.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import android.support.v4.widget.SwipeRefreshLayout

class ContactsRefreshListener(private val fragment: ContactsListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadContacts()

    }
}
