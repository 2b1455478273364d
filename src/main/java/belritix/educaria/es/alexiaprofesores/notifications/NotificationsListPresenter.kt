package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface NotificationsListPresenter : Presenter<Context, NotificationsListView> {

    fun reload()
    /**
     * The list fragment passes -1 when no interview is selected, and the incidence ids joined with
     * newlines.
     */
    fun filterNotifications(interviewId: Int, incidenceIds: String?)
    fun isFiltered(): Boolean

}
