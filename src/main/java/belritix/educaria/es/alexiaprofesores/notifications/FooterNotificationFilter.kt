/*
 * Tells footer placeholder rows apart from real notifications, so the presenter can strip them
 * before it appends another page.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.FooterNotification

internal object FooterNotificationFilter {
    fun isFooter(notification: BaseNotification): Boolean = notification is FooterNotification
}
