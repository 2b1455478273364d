/*
 * On each downward scroll, stores the visible child count, total item count and first visible
 * position in the fragment's paging fields. When the visible window reaches the end, it requests
 * the next page. Example: 10 visible from position 30 of 40 gives 40 >= 40, so a request is made.
 * Offline, a toast is shown instead; on the last page, the loading footer is removed.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.R

import android.support.v7.widget.RecyclerView
import android.widget.Toast

class ContactsScrollListener(private val fragment: ContactsListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) //check for scroll down
        {
            fragment.pageOffset = fragment.linearLayoutManager.childCount
            fragment.pageSize = fragment.linearLayoutManager.itemCount
            fragment.pageCount = fragment.linearLayoutManager.findFirstVisibleItemPosition()

            if (!fragment.allContacts?.isLastPage()!!) {
                if (fragment.pageOffset + fragment.pageCount >= fragment.pageSize) {
                    // The loaded count minus 20; for example, 60 contacts gives 40.
                    fragment.position = fragment.allContacts?.contactsList?.size!! - 20
                    if (fragment.isNetworkAvailable()) {
                        fragment.requestNextPage()
                    } else {
                        Toast.makeText(fragment.context, fragment.getString(R.string.error_connection), Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                fragment.removeLoadingFooter()
            }
        }
    }
}
