/*
 * Behaves the same as ReceiversRefreshListener: each swipe-to-refresh gesture calls
 * loadIfConnected on the given fragment.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import android.support.v4.widget.SwipeRefreshLayout

class ReceiversRefreshListenerTwo(val fragment: AddUniReceiverFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadIfConnected()
    }
}
