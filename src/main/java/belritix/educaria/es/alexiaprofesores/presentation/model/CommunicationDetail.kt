/*
 * Plain holder of a communication's detail. Every field is nullable and defaults to null, so a
 * partly filled response still builds, and attachments are Parcelable Attachment values.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

data class CommunicationDetail(
        var senderId: String? = null,
        var message: String? = null,
        var date: String? = null,
        var title: String? = null,
        var description: String? = null,
        var isContestable: Boolean? = null,
        var senderName: String? = null,
        var isSended: Boolean? = null,
        var receivers: String? = null,
        var senderRole: String? = null,
        var receiversList: List<String>? = null,
        var attachmentList: ArrayList<Attachment>? = null
)
