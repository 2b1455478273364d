/*
 * Carries a list of marks and paging counts, together with the error code and description that go
 * to BaseResponse, and turns them into a Parcel and back. The secondary constructor reads the
 * fields in exactly the order writeToParcel writes them. CREATOR hands each parcel to that
 * constructor, so both sides must change together.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StudentMarksResponse(
    val errorCode:Int,
    val descripcion:String? = null,
    val NumeroResultados:Int? = null,
    val ResultadosTotales:Int?= null,
    val coleccion: ArrayList<MarkResponse>
) :
    BaseResponse(errorCode, descripcion),
    Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int,
        source.createTypedArrayList(MarkResponse.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(descripcion)
        // writeValue tags each count, so a null count survives the round trip and readValue with
        // as? Int returns it as null.
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        // coleccion is never null, so a list is always written and the non-null assertion on read
        // holds.
        dest.writeTypedList(coleccion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentMarksResponse> = object : Parcelable.Creator<StudentMarksResponse> {
            override fun createFromParcel(source: Parcel): StudentMarksResponse {
                return StudentMarksResponse(source)
            }

            override fun newArray(size: Int): Array<StudentMarksResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
