package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmployeeGroupPostBody(var guid: String? = null, var rol: Int? = null) : Parcelable
