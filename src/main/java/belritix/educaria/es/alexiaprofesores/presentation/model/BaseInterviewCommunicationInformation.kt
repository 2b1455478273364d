package belritix.educaria.es.alexiaprofesores.presentation.model

/**
 * Result of one new-interview step: success, or the reason it failed.
 */
open class BaseInterviewCommunicationInformation(val success: Boolean, val reason: String)
