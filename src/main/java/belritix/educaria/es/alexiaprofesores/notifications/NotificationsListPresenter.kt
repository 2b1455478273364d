package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface NotificationsListPresenter : Presenter<Context, NotificationsListView> {

    fun loadNextPage()
    /**
     * The list fragment passes -1 as filterId when no interview filter is selected, and the
     * selected incidence ids joined with newlines as filterValue.
     */
    fun filterNotifications(filterId: Int, filterValue: String?)
    fun isLastPage(): Boolean

}
