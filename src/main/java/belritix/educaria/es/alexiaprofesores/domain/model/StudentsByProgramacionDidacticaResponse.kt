package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel layout is errorCode, descripcion, the two counts, then the student list. The
 * constructor and writeToParcel must change together.
 */
data class StudentsByProgramacionDidacticaResponse(
    val errorCode: Int,
    val descripcion: String? = null,
    val NumeroResultados: Int? = null,
    val ResultadosTotales: Int? = null,
    val coleccion: ArrayList<StudentResponse>? = null,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createTypedArrayList(StudentResponse.CREATOR),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(descripcion)
        // writeValue is used instead of writeInt so that a null count survives. readValue then
        // returns it as Int?.
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        // A null coleccion is written as a null marker, so createTypedArrayList gives back null.
        dest.writeTypedList(coleccion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentsByProgramacionDidacticaResponse> =
            object : Parcelable.Creator<StudentsByProgramacionDidacticaResponse> {
                override fun createFromParcel(source: Parcel): StudentsByProgramacionDidacticaResponse = StudentsByProgramacionDidacticaResponse(source)
                override fun newArray(size: Int): Array<StudentsByProgramacionDidacticaResponse?> = arrayOfNulls(size)
            }
    }
}
