package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import android.support.v4.widget.SwipeRefreshLayout

/**
 * [SwipeRefreshListener] responsible for reloading the student documents on swipe
 */
class SwipeRefreshListener(private val fragment: DocumentsListFragment) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * A pull on the documents list reruns the same request as the first load.
     */
    override fun onRefresh() {
        fragment.loadDocuments()
    }

}
