package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import android.support.v4.widget.SwipeRefreshLayout

/**
 * [ErrorSwipeRefreshListener] responsible for refresh the documents request when the user needs
 */
class ErrorSwipeRefreshListener(private val fragment: DocumentsListFragment) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * A pull on the empty or error screen retries the same request as the list does.
     */
    override fun onRefresh() {
        fragment.loadDocuments()
    }

}
