/*
 * Plain holder of one communication for a list. As a data class it gets value equality and copy
 * over all twelve constructor fields, including isFooter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

data class Communication(
        var guidComunicado: String? = null,
        var fecha: String? = null,
        var titulo: String? = null,
        var descripcionCorta: String? = null,
        var isContestable: Boolean? = null,
        var guidRemitente: String? = null,
        var remitente: String? = null,
        var tieneAdjuntos: Boolean? = null,
        var isLeido: Boolean? = null,
        var role: String = "",
        var isEnviado: Boolean? = null,
        var isFooter: Boolean? = false
)
