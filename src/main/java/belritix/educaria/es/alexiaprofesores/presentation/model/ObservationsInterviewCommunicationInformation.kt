/*
 * Interview request result that also carries observations text, empty unless given.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

class ObservationsInterviewCommunicationInformation(
        success: Boolean,
        reason: String,
        val observations: String = ""
) : BaseInterviewCommunicationInformation(success, reason)
