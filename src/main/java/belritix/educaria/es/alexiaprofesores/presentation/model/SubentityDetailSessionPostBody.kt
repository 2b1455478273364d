/*
 * Immutable request body for a session item; token, rowEstado, tipoProgDidactica and guidSesion
 * are required, and the rest may be null, including the adjuntos list.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import belritix.educaria.es.alexiaprofesores.domain.model.FicheroAdjunto

data class SubentityDetailSessionPostBody(
    val token: String,
    val rowEstado: Int,
    val guid: String?,
    val tipoProgDidactica: Int,
    val guidSesion: String,
    val fecha: String?,
    val visibilidad: Int?,
    val isEvaluable: Boolean?,
    val nombre: String?,
    val descripcion: String?,
    val duracion: Int?,
    val guidActividadRelacionada: String?,
    val adjuntos: List<FicheroAdjunto>?
)
