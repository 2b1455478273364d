package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DutyOverviewResponse(val titulo: String?, val fecha: String?) : Parcelable
