/*
 * One loaded page of notifications, with the page indexes stored as pagesNumber and currentPage.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class NotificationsList(
        lastVisiblePageIndex: Int,
        currentVisiblePageIndex: Int,
        val notificationsList: ArrayList<BaseNotification>
) {
    val pagesNumber = lastVisiblePageIndex
    val currentPage = currentVisiblePageIndex
}
