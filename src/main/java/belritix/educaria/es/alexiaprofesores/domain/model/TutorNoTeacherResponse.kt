package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TutorNoTeacherResponse(
    val guidTutor: String?,
    val nombreCompleto: String?,
    val rol: Int?,
    val tipo: Int?
) : Parcelable
