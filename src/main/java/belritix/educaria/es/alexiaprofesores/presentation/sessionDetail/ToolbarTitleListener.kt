/*
 * Changes the toolbar title with the app bar's collapse state. When collapsed, it shows the
 * session name from the header TextView. In any other state, including a null state, it shows the
 * fixed session detail title.
 */
package belritix.educaria.es.alexiaprofesores.presentation.sessionDetail

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.ui.AppBarStateChangeListener
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.Toolbar
import android.widget.TextView

class ToolbarTitleListener internal constructor(private val activity: SessionDetailActivity) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
        if (state == State.COLLAPSED) {
            // The name is read on every change, so it always matches what onDetails last wrote
            // into the header.
            activity.findViewById<Toolbar>(ViewIds.toolbar).title = activity.findViewById<TextView>(ViewIds.sessionNameTextView).text
        } else {
            activity.findViewById<Toolbar>(ViewIds.toolbar).title = activity.getString(R.string.session_detail_title)
        }
    }
}
