package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

class AnnotationResponse(
    val guidAnotation: String,
    GuidSesion: String,
    val guidActividadRelacionada: String,
    Nombre: String,
    Descripcion: String,
    Fecha: String,
    Visibilidad: Int
) : ActivityResponse(null, GuidSesion, Nombre, Descripcion, Fecha, null, null, null, Visibilidad, null), Parcelable {
    /**
     * Reads the seven values in writeToParcel's order, and any null string becomes "".
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt()
    )

    /**
     * Only these seven values are parcelled. The parent fields passed as null in the constructor
     * are not written and come back null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidAnotation)
        dest.writeString(GuidSesion)
        dest.writeString(guidActividadRelacionada)
        dest.writeString(Nombre)
        dest.writeString(Descripcion)
        dest.writeString(Fecha)
        // Written as a raw int, so readInt must stay last in the parcel constructor.
        dest.writeInt(Visibilidad)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnotationResponse> = object : Parcelable.Creator<AnnotationResponse> {
            override fun createFromParcel(source: Parcel): AnnotationResponse {
                return AnnotationResponse(source)
            }

            override fun newArray(size: Int): Array<AnnotationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
