/*
 * Parcelable evaluation summary holding a nullable title and a nullable answer string.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EvaluationOverviewResponse(
    val tituloValoracion: String?,
    val respuestaValoracion: String?
) : Parcelable {
    /**
     * Reads tituloValoracion before respuestaValoracion; writeToParcel must keep the same order or
     * the two values are exchanged.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    /**
     * Both fields are strings, so writeString stores null as null without any extra marker.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tituloValoracion)
        dest.writeString(respuestaValoracion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationOverviewResponse> = object : Parcelable.Creator<EvaluationOverviewResponse> {
            override fun createFromParcel(source: Parcel): EvaluationOverviewResponse = EvaluationOverviewResponse(source)
            override fun newArray(size: Int): Array<EvaluationOverviewResponse?> = arrayOfNulls(size)
        }
    }
}
