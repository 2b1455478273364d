/*
 * On each swipe-to-refresh, this asks the fragment's presenter to load the profile again, so the
 * presenter must already be set.
 */
package belritix.educaria.es.alexiaprofesores.presentation.teacherProfile

import android.support.v4.widget.SwipeRefreshLayout

internal class RefreshListener(private val teacherProfileFragment: TeacherProfileFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        teacherProfileFragment.presenter.loadProfile()
    }
}
