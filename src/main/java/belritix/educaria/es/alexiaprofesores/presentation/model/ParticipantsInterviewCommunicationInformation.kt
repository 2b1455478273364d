/*
 * Interview request result that also carries participant names, an empty list unless given.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class ParticipantsInterviewCommunicationInformation(
        success: Boolean,
        reason: String,
        val participants: ArrayList<String> = ArrayList()
) : BaseInterviewCommunicationInformation(success, reason)
