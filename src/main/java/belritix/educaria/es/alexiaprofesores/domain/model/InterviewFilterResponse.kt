package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InterviewFilterResponse(val idFiltroEntrevista: Int?, val descripcion: String?) : Parcelable
