package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EvaluationOverviewResponse(val tituloValoracion: String?, val respuestaValoracion: String?) : Parcelable
