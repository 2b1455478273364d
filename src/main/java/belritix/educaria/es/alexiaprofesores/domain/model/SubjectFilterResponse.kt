package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubjectFilterResponse(
    val guidFiltroAsignatura: String?,
    val descripcion: String?,
    val grupos: List<String>?
) : Parcelable
