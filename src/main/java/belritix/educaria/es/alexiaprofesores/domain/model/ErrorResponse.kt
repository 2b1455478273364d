/*
 * Holds the error code and nullable description returned on failure.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class ErrorResponse(val errorCode: Int, val descripcion: String?)
