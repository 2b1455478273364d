package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarkResponse(
    val nombreAsignatura: String?,
    val titleEvaluation: String?,
    val questionEvaluation: String?,
    val nota: String?
) : Parcelable
