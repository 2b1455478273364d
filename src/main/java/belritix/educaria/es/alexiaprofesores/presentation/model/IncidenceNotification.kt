/*
 * Incidence notification that adds a student name; classChannelType is kept as sessionName, and
 * the other values go to BaseNotification.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class IncidenceNotification(
        guid: String?,
        name: String?,
        date: String?,
        val studentName: String?,
        pictureUrl: String?,
        classChannelType: String?
) : BaseNotification(guid, name, date, pictureUrl) {
    val sessionName = classChannelType
}
