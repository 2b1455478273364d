/*
 * Wraps one non-null student guid for request bodies.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class GuidStudent(val guidStudent: String)
