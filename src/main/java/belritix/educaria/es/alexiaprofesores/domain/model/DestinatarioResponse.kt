/*
 * Recipient record whose fields all default to null; isFooter is the only mutable field and
 * defaults to false.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class DestinatarioResponse(
    val guid: String? = null,
    val nombre: String? = null,
    val foto: String? = null,
    val curso: String? = null,
    val grupo: String? = null,
    val cargos: List<String>? = null,
    var isFooter: Boolean = false
)
