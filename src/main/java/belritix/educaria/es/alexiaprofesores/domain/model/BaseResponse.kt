/*
 * Takes an error code and description but stores neither as properties.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

open class BaseResponse (ErrorCode: Int?, Descripcion: String?)
