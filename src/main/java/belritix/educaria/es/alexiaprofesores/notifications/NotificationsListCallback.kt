/*
 * Handles each page of notifications that comes back from the server. A first load replaces the
 * presenter's list, recomputes the last-page flag and adds a footer. A load-more hands the page to
 * the presenter to append. In both cases the view then receives the whole accumulated list.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsListResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.NotificationsListMapper

class NotificationsListCallback(
        private val presenter: NotificationsListPresenterImpl,
        private val loadMore: Boolean)
    : ResultCallback<NotificationsListResponse> {

    override fun onSuccess(response: NotificationsListResponse?) {
        // A null response throws here, before the presenter or view is touched.
        val list = NotificationsListMapper.turnInto(response!!)

        if (!loadMore) {
            presenter.notifications = list.notificationsList
            presenter.setIsLastPage(list.currentPage, list.pagesNumber)
            presenter.addFooter()
        } else {
            presenter.removeFooterAndConcat(list)
        }

        // The second argument is true only for a first load, not for an appended page.
        presenter.view.showNotifications(presenter.notifications, !loadMore)
    }

    override fun onError(response: ErrorResponse?) {
        presenter.view.showListError(Error(response?.errorCode, response?.descripcion))
    }
}
