/*
 * Carries one page of annotation responses, with an error code and description passed to
 * BaseResponse, and lets Android copy it through a Parcel. The Parcel constructor must read values
 * in exactly the order writeToParcel writes them: an int, a string, three ints, then the typed
 * list. Reordering only one side would shift every later value into the wrong field.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AnnotationsBySessionResponse(
    val errorCode:Int,
    val descripcion:String?,
    val paginaActual:Int,
    val NumeroResultados:Int,
    val ResultadosTotales:Int,
    val coleccion: ArrayList<AnnotationResponse>
):BaseResponse(errorCode,descripcion), Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(AnnotationResponse.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(descripcion)
        dest.writeInt(paginaActual)
        dest.writeInt(NumeroResultados)
        dest.writeInt(ResultadosTotales)
        // Each element is written with its own writeToParcel. This matches createTypedArrayList
        // with AnnotationResponse.CREATOR in the Parcel constructor, which rebuilds the elements
        // in the same order.
        dest.writeTypedList(coleccion)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnotationsBySessionResponse> = object : Parcelable.Creator<AnnotationsBySessionResponse> {
            override fun createFromParcel(source: Parcel): AnnotationsBySessionResponse = AnnotationsBySessionResponse(source)
            override fun newArray(size: Int): Array<AnnotationsBySessionResponse?> = arrayOfNulls(size)
        }
    }
}
