/*
 * Maps a paginated notification response into NotificationsList. Each entry's subtype is chosen by
 * its tipo: incidence notifications carry the session name, and interview notifications carry the
 * participants and the formatted interview date. turnInto supplies the page counters, defaulting
 * to 0, and delegates the entries to createNotificationList.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsListResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.IncidenceNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.InterviewNotification
import belritix.educaria.es.alexiaprofesores.presentation.model.NotificationsList

import java.util.ArrayList

object NotificationsListMapper {

    private fun createNotificationList(
        collection: List<NotificationResponse>?
    ): ArrayList<BaseNotification> {
        return arrayListOf<BaseNotification>().apply {
            collection?.forEach {
                // Entries whose tipo matches neither constant are dropped, so the list can be
                // shorter than the collection. The entries that are kept stay in order. A null
                // collection gives an empty list.
                when (it.tipo) {
                    AppConstants.incidenceNotificationType -> {
                        // The session name is stored in classChannelType. The common fields guid,
                        // name, date, studentName and pictureUrl are filled the same way for both
                        // subtypes.
                        IncidenceNotification(
                            guid = it.guid,
                            name = it.nombre,
                            date = it.fecha,
                            studentName = it.nombreAlumno,
                            pictureUrl = it.foto,
                            classChannelType = it.nombreSesion
                        ).apply { add(this) }
                    }
                    AppConstants.interviewNotificationType -> {
                        InterviewNotification(
                            guid = it.guid,
                            name = it.nombre,
                            date = it.fecha,
                            studentName = it.nombreAlumno,
                            pictureUrl = it.foto,
                            participants = it.participantes,
                            stringDate = it.sFechaEntrevista
                        ).apply { add(this) }
                    }
                }
            }
        }
    }

    /**
     * numeroPaginas fills lastVisiblePageIndex and paginaActual fills currentVisiblePageIndex.
     * Both fall back to 0 when absent.
     */
    fun turnInto(
        notificationsListResponse: NotificationsListResponse
    ): NotificationsList {
        return NotificationsList(
            lastVisiblePageIndex = notificationsListResponse.numeroPaginas ?: 0,
            currentVisiblePageIndex = notificationsListResponse.paginaActual ?: 0,
            notificationsList = createNotificationList(notificationsListResponse.coleccion)
        )
    }
}
