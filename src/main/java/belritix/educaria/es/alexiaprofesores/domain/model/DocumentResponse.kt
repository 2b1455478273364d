package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DocumentResponse(val nombreDocumento: String?, val fecha: String?, val url: String?) : Parcelable
