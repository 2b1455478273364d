/*
 * Holds one interview's data, with every field nullable and defaulting to null, so an instance can
 * be built from partial data. writeToParcel and the Parcel constructor must stay in lockstep:
 * fields are written and then read back strictly in declaration order, so adding, removing or
 * reordering a field means changing both places identically. CREATOR rebuilds instances from a
 * parcel through that constructor.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Representa los datos de una entrevista.
 */
data class InterviewResponse(
    val guidEntrevista: String? = null,
    val fecha: String? = null,
    val sFecha: String? = null,
    val guidAlumno: String? = null,
    val nombreAlumno: String? = null,
    val curso: String? = null,
    val grupo: String? = null,
    val estadoEntrevista: Char? = null,
    val motivo: String? = null,
    val evaluacion: String? = null,
    val isAceptable: Boolean? = null,
    val isCancelable: Boolean? = null,
    val observaciones: String? = null,
    val fotoURL: String? = null,
    val isentrevistaPropia: Boolean? = null,
    val participantes: List<ParticipantResponse>? = null
) : Parcelable {
    /**
     * The Char and Boolean fields use readValue instead of a primitive read, because writeValue
     * tags each value with its type and can store null; the casts restore the nullable Kotlin
     * types.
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
        dest.writeString(guidEntrevista)
        dest.writeString(fecha)
        dest.writeString(sFecha)
        dest.writeString(guidAlumno)
        dest.writeString(nombreAlumno)
        dest.writeString(curso)
        dest.writeString(grupo)
        dest.writeValue(estadoEntrevista)
        dest.writeString(motivo)
        dest.writeString(evaluacion)
        dest.writeValue(isAceptable)
        dest.writeValue(isCancelable)
        dest.writeString(observaciones)
        dest.writeString(fotoURL)
        dest.writeValue(isentrevistaPropia)
        // writeTypedList records the list length before the elements, and a null list is read back
        // as null by createTypedArrayList. Each element is written through its own Parcelable
        // implementation.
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
