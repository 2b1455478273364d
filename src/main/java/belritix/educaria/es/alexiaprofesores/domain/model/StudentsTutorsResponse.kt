package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StudentsTutorsResponse(
    val errorCode: Int? = null,
    val descripcion: String? = null,
    val NumeroResultados: Int? = null,
    val ResultadosTotales: Int? = null,
    val coleccion: List<StudentTutorsResponse>? = null,
) : BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * errorCode is nullable here, so it is read with readValue rather than readInt, matching
     * writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(StudentTutorsResponse.CREATOR),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue lets a null errorCode be told apart from any number. With writeInt, this
        // reader would misread the parcel.
        dest.writeValue(errorCode)
        dest.writeString(descripcion)
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        // Each element is written by StudentTutorsResponse.writeToParcel, so that class's field
        // order must stay in step with its own reader as well.
        dest.writeTypedList(coleccion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentsTutorsResponse> =
            object : Parcelable.Creator<StudentsTutorsResponse> {
                override fun createFromParcel(source: Parcel): StudentsTutorsResponse = StudentsTutorsResponse(source)
                override fun newArray(size: Int): Array<StudentsTutorsResponse?> = arrayOfNulls(size)
            }
    }
}
