package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedActivitiesByAnnotationResponse(
    val ErrorCode: Int,
    val Descripcion: String?,
    val NumeroResultados: Int,
    val ResultadosTotales: Int,
    var Coleccion: ArrayList<RelatedActivityResponse>
) : BaseResponse(ErrorCode, Descripcion), Parcelable {
    /**
     * Reads in writeToParcel's order: two Ints, then a nullable Descripcion, then the list. The !!
     * holds because Coleccion is non-null whenever it is written.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(RelatedActivityResponse.CREATOR)!!
    )

    /**
     * ErrorCode and Descripcion also go to BaseResponse, and this parcel carries them too.
     * Changing this order breaks reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(ErrorCode)
        writeString(Descripcion)
        writeInt(NumeroResultados)
        writeInt(ResultadosTotales)
        writeTypedList(Coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedActivitiesByAnnotationResponse> = object : Parcelable.Creator<RelatedActivitiesByAnnotationResponse> {
            override fun createFromParcel(source: Parcel): RelatedActivitiesByAnnotationResponse = RelatedActivitiesByAnnotationResponse(source)
            override fun newArray(size: Int): Array<RelatedActivitiesByAnnotationResponse?> = arrayOfNulls(size)
        }
    }
}
