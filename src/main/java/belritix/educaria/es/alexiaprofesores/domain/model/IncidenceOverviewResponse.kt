package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class IncidenceOverviewResponse(val tituloIncidencia: String?, val total: Int?) : Parcelable
