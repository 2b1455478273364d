/*
 * Callbacks the notifications presenter uses to push results and errors to its screen.
 * NotificationsListFragment implements all four and receives the presenter through the
 * setPresenter it overrides.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter

interface NotificationsListView : GenericMarker<NotificationsListPresenter> {

    fun showFiltersError(error: Error)
    /**
     * When isReload is true, the view attaches a new adapter; when it is false, only the current
     * adapter is notified.
     */
    fun showNotifications(notifications: ArrayList<BaseNotification>, isReload: Boolean)
    fun showFilters(interviewFilters: ArrayList<Filter>, incidenceFilters: ArrayList<Filter>)
    fun showListError(error: Error)

}
