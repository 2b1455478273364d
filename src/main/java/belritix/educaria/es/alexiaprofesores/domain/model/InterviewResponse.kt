package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Representa los datos de una entrevista.
 */
data class InterviewResponse(
    val GuidEntrevista: String? = null,
    val Fecha: String? = null,
    val sFecha: String? = null,
    val GuidAlumno: String? = null,
    val NombreAlumno: String? = null,
    val Curso: String? = null,
    val Grupo: String? = null,
    val EstadoEntrevista: Char? = null,
    val Motivo: String? = null,
    val Evaluacion: String? = null,
    val IsAceptable: Boolean? = null,
    val IsCancelable: Boolean? = null,
    val Observaciones: String? = null,
    val FotoURL: String? = null,
    val IsentrevistaPropia: Boolean? = null,
    val participantes: List<ParticipantResponse>? = null
) : Parcelable {
    /**
     * Reads each field in exactly the order writeToParcel writes it; a new or moved field must
     * change both, or later values are read into the wrong properties.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Char::class.java.classLoader) as Char?,
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.createTypedArrayList(ParticipantResponse.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GuidEntrevista)
        dest.writeString(Fecha)
        dest.writeString(sFecha)
        dest.writeString(GuidAlumno)
        dest.writeString(NombreAlumno)
        dest.writeString(Curso)
        dest.writeString(Grupo)
        // writeValue stores a type tag, so a null Char or Boolean reads back as null instead of a
        // default such as false.
        dest.writeValue(EstadoEntrevista)
        dest.writeString(Motivo)
        dest.writeString(Evaluacion)
        dest.writeValue(IsAceptable)
        dest.writeValue(IsCancelable)
        dest.writeString(Observaciones)
        dest.writeString(FotoURL)
        dest.writeValue(IsentrevistaPropia)
        // A null list is written as length -1, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(participantes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewResponse> = object : Parcelable.Creator<InterviewResponse> {
            override fun createFromParcel(source: Parcel) = InterviewResponse(source)

            override fun newArray(size: Int): Array<InterviewResponse?> = arrayOfNulls(size)
        }
    }
}
