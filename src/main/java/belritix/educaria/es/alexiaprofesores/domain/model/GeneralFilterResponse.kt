package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GeneralFilterResponse(val guidFiltroGeneral: String?, val descripcion: String?) : Parcelable
