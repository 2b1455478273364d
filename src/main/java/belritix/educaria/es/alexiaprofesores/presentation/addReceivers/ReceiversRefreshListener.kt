/*
 * Forwards each swipe-to-refresh gesture to the given fragment's loadIfConnected and keeps no
 * other state.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import android.support.v4.widget.SwipeRefreshLayout

class ReceiversRefreshListener(val fragment: AddUniReceiverFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.loadIfConnected()
    }

}
