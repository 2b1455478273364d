/*
 * Declares an interface with no members, so implementing it adds a type but no methods.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface Marker
