package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IncidenceByStudentResponse(
    val guidIncidenciaSession: String? = null,
    val guidIncidence: String? = null,
    val titleIncidence: String? = null,
    val guidAsignatura: String? = null,
    val nombreAsignatura: String? = null,
    val fecha: String? = null,
    val isJustificable: Boolean? = null,
    val isJustified: Boolean? = null,
    val answerValueBoolean: Boolean? = null,
    val answerValueNumeric: Int? = null,
    val answerValuePicker: GuidAnswer? = null,
    val answerValueMultiSelection: List<GuidAnswer>? = null,
    var isFooter: Boolean = false
) : Parcelable
