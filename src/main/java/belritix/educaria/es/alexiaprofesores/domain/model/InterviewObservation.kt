/*
 * Request body carrying token, interview guid and nullable observations text.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class InterviewObservation(val token: String, val guidEntrevista: String, val observaciones: String?)
