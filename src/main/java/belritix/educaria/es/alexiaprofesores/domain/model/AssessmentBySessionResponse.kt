/*
 * Wraps a list of assessment values with an error code, a description and two optional result
 * counts, and parcels them for Android. Fields are written and read in the same order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AssessmentBySessionResponse(
    val errorCode:Int,
    val NumeroResultados:Int?,
    val ResultadosTotales:Int?,
    val descripcion:String?,
    val coleccion:ArrayList<AssessmentValueResponse>
):BaseResponse(errorCode,descripcion) , Parcelable{
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        ArrayList<AssessmentValueResponse>().apply {
            // readList fills the new list in place and uses the element class's loader to rebuild
            // each item. On the write side, writeList writes every element with writeValue.
            source.readList(this, AssessmentValueResponse::class.java.classLoader)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        dest.writeString(descripcion)
        dest.writeList(coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssessmentBySessionResponse> = object : Parcelable.Creator<AssessmentBySessionResponse> {
            override fun createFromParcel(source: Parcel): AssessmentBySessionResponse = AssessmentBySessionResponse(source)
            override fun newArray(size: Int): Array<AssessmentBySessionResponse?> = arrayOfNulls(size)
        }
    }
}
