/*
 * Interview notification that adds a student name and participants text; stringDate is kept as
 * dateString, and the rest goes to BaseNotification.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class InterviewNotification(
        guid: String?,
        name: String?,
        date: String?,
        val studentName: String?,
        pictureUrl: String?,
        val participants: String?,
        stringDate: String?
) : BaseNotification(guid, name, date, pictureUrl) {
    val dateString = stringDate
}
