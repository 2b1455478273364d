/*
 * Request body carrying token, interview guid, nullable status and nullable reason.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class InterviewStatus(val token: String, val guidEntrevista: String, val estado: String?, val motivo: String?)
