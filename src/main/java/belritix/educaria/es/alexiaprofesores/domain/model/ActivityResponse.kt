/*
 * Open class for one activity: nullable ids, texts, date, duration, evaluation flags and
 * attachments, with visibilidad as the only non-null field.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

open class ActivityResponse(
    val guidActividad: String?,
    val guidSesion: String?,
    val nombre: String?,
    val descripcion: String?,
    val fecha: String?,
    val duracion: Int?,
    val isEvaluable: Boolean?,
    val haSidoEvaluda: Boolean?,
    val visibilidad: Int,
    val adjuntos: List<AttachmentResponse>?
)
