/*
 * Drives the paged notifications list. attach must run before start, because the loaders read the
 * context, view and repository it stores. Each load increments page and sends a
 * NotificationsListCallback, which writes back into notifications and lastPage. reload resets page
 * to 0, so the next request asks for page 1. The filter id and value are remembered so that later
 * pages use the same filter, and a FooterNotification row stays at the end of the list while more
 * pages remain.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.GetNotificationsFiltersUseCase
import belritix.educaria.es.alexiaprofesores.usecases.GetNotificationsUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.FooterNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.NotificationsList
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import android.content.Context

/**
 * isLastPage() returns lastPage, so this flag controls both footers and further page loads.
 */
class NotificationsListPresenterImpl(private var lastPage: Boolean = false) : NotificationsListPresenter {

    private lateinit var context: Context
    internal lateinit var view: NotificationsListView
    private lateinit var repository: TeacherApiRequests
    private var filterId: Int = 0
    private var filterValue: String? = null
    private var page = 0
    internal var notifications = arrayListOf<BaseNotification>()

    // The footer item is only shown while more pages remain
    internal fun addFooter() {
        // Each call appends a new footer, so any old one must be removed first, as
        // removeFooterAndConcat does.
        if (!isLastPage()) {
            notifications.add(FooterNotification())
        }
    }

    private fun loadFilters() {
        val usecase = GetNotificationsFiltersUseCase(repository)
        val token = UserContainer.instance.token!!
        usecase.getNotificationsFilters(token, NotificationsFiltersCallback(this))
    }

    override fun attach(context: Context, view: NotificationsListView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun start() {
        filterNotifications(filterId, filterValue)
        loadFilters()
    }

    override fun loadNextPage() {
        loadNotifications(true)
    }

    override fun filterNotifications(filterId: Int, filterValue: String?) {
        this.filterId = filterId
        this.filterValue = filterValue
        reload()
    }

    override fun isLastPage(): Boolean {
        return lastPage
    }

    fun reload() {
        page = 0
        loadNotifications(false)
    }


    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    internal fun setIsLastPage(currentPage: Int, pagesNumber: Int) {
        // For example, page 3 of 3 sets lastPage to true, while page 1 of 3 leaves it false.
        setLastPage(currentPage == pagesNumber)
    }

    // Drops the old footer before appending the next page
    internal fun removeFooterAndConcat(list: NotificationsList) {
        notifications.removeAll(FooterNotificationFilter::isFooter)
        notifications.addAll(list.notificationsList)

        // A page count of zero, or reaching the final page, ends paging. For example, currentPage
        // 2 with pagesNumber 2 sets lastPage instead of adding a footer.
        if (list.pagesNumber != 0 && list.pagesNumber != list.currentPage) addFooter()
        else setLastPage(true)
    }

    private fun loadNotifications(loadMore: Boolean) {
        val usecase = GetNotificationsUseCase(repository)
        val token = UserContainer.instance.token!!
        // page is incremented before the request is sent, so the first request after reload asks
        // for page 1.
        page++
        usecase.getNotifications(token, page, AppConstants.pageSizeDefault, filterId, filterValue, AppConstants.apiVersion, NotificationsListCallback(this, loadMore))
    }
}
