/*
 * Describes one student in a session list and converts it to a Parcel and back. The identity
 * fields go to BaseStudentResponse, alongside an optional incident count and evaluation. Both
 * sides use the order guid, name, incident count, evaluation, photo.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

class StudentResponse(
    GuidAlumno: String,
    Nombre: String,
    val numIncidenciasSesion: Int? = null,
    val evaluation: String? = null,
    Foto:String
): BaseStudentResponse(
    guidAlumno = GuidAlumno,
    nombre = Nombre,
    foto = Foto
), Parcelable {
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readString(),
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidAlumno)
        dest.writeString(nombre)
        // The count goes through writeValue, so null stays null, and evaluation also reads back as
        // null. The three base strings instead fall back to an empty string.
        dest.writeValue(numIncidenciasSesion)
        dest.writeString(evaluation)
        dest.writeString(foto)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentResponse> = object : Parcelable.Creator<StudentResponse> {
            override fun createFromParcel(source: Parcel): StudentResponse {
                return StudentResponse(source)
            }

            override fun newArray(size: Int): Array<StudentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
