package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

class StudentResponseByAll(
    val grupo:String? = null,
    val cargos: List<String>? = null,
    GuidAlumno: String? = null,
    Nombre: String? = null,
    Foto:String? = null,
    var isFooter: Boolean? = false,
):BaseStudentResponse(GuidAlumno = GuidAlumno,Nombre = Nombre,Foto = Foto), Parcelable {
    /**
     * Every field keeps null through a round trip. The order grupo, cargos, base fields, isFooter
     * must match writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.createStringArrayList(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(grupo)
        dest.writeStringList(cargos)
        dest.writeString(GuidAlumno)
        dest.writeString(Nombre)
        dest.writeString(Foto)
        dest.writeValue(isFooter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentResponseByAll> = object : Parcelable.Creator<StudentResponseByAll> {
            override fun createFromParcel(source: Parcel): StudentResponseByAll {
                return StudentResponseByAll(source)
            }

            override fun newArray(size: Int): Array<StudentResponseByAll?> {
                return arrayOfNulls(size)
            }
        }
    }
}
