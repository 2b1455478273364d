package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedActivitiesByAnnotationResponse(
    val errorCode: Int,
    val descripcion: String?,
    val NumeroResultados: Int,
    val ResultadosTotales: Int,
    var coleccion: ArrayList<RelatedActivityResponse>
) : BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * Reads in writeToParcel's order: two Ints, then a nullable descripcion, then the list. The !!
     * holds because coleccion is non-null whenever it is written.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(RelatedActivityResponse.CREATOR)!!
    )

    /**
     * errorCode and descripcion also go to BaseResponse, and this parcel carries them too.
     * Changing this order breaks reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(errorCode)
        writeString(descripcion)
        writeInt(NumeroResultados)
        writeInt(ResultadosTotales)
        writeTypedList(coleccion)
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
