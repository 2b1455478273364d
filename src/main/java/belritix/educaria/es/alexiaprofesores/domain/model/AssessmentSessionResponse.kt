package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * errorCode and descripcion are handed to BaseResponse and also kept here as this class's own
 * properties.
 */
data class AssessmentSessionResponse (val errorCode:Int,
                                      val descripcion:String?,
                                      val NumeroResultados:Int,
                                      val ResultadosTotales:Int,
                                      var coleccion:ArrayList<AssessmentSessionQuestionResponse>
):BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * Field order must match writeToParcel: int, string, int, int, list. descripcion may come back
     * null. coleccion is never null when written, so the list read here is never the null marker.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.createTypedArrayList(AssessmentSessionQuestionResponse.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeInt(errorCode)
        dest.writeString(descripcion)
        dest.writeInt(NumeroResultados)
        dest.writeInt(ResultadosTotales)
        dest.writeTypedList(coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentSessionResponse> = object : Parcelable.Creator<AssessmentSessionResponse> {
            override fun createFromParcel(source: Parcel): AssessmentSessionResponse =
                    AssessmentSessionResponse(source)

            override fun newArray(size: Int): Array<AssessmentSessionResponse?> = arrayOfNulls(size)
        }
    }
}
