/*
 * Immutable guid, type, name and image URL of one participant.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

data class Participant(val guid: String, val type: String, val name: String, val imageUrl: String)
