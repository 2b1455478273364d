/*
 * Holds one session's detail (descriptive strings, two flags, four counts and five optional lists
 * of overview items) and lets it pass between Android components as a Parcelable. A parcel stores
 * no field names, so writeToParcel and the Parcel constructor must list the fields in the same
 * order and with the same types. The CREATOR companion rebuilds an instance through that
 * constructor.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SessionDetailResponse(
    val errorCode: Int,
    val descripcion: String,
    val guidAsignatura: String,
    val nombreSesion: String,
    val grupo: String,
    val evaluacion: String,
    val fecha: String,
    val horaInicio: String,
    val horaFinal: String,
    val isPasarLista: Boolean,
    val isSesionValorada: Boolean,
    val totalIncidencias: Int,
    val totalTareas: Int,
    val totalActividades: Int,
    val totalAnotaciones: Int,
    val incidencias: List<IncidenceOverviewResponse>?,
    val tareas: List<DutyOverviewResponse>?,
    val actividades: List<ActivityOverviewResponse>?,
    val anotaciones: List<AnnotationOverviewResponse>?,
    val valoraciones: List<EvaluationOverviewResponse>?
) : Parcelable {
    /**
     * Reads fields back in writeToParcel's order. Any string that reads back as null becomes "". A
     * list written as null comes back as null from createTypedArrayList, which is why the five
     * list properties are nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(IncidenceOverviewResponse.CREATOR),
        parcel.createTypedArrayList(DutyOverviewResponse.CREATOR),
        parcel.createTypedArrayList(ActivityOverviewResponse.CREATOR),
        parcel.createTypedArrayList(AnnotationOverviewResponse.CREATOR),
        parcel.createTypedArrayList(EvaluationOverviewResponse.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(errorCode)
        parcel.writeString(descripcion)
        parcel.writeString(guidAsignatura)
        parcel.writeString(nombreSesion)
        parcel.writeString(grupo)
        parcel.writeString(evaluacion)
        parcel.writeString(fecha)
        parcel.writeString(horaInicio)
        parcel.writeString(horaFinal)
        // Each flag takes one byte, 1 or 0; the constructor treats any nonzero byte as true.
        parcel.writeByte(if (isPasarLista) 1 else 0)
        parcel.writeByte(if (isSesionValorada) 1 else 0)
        // The totals are stored as given and are not derived from the list sizes, so a total may
        // differ from its list's length.
        parcel.writeInt(totalIncidencias)
        parcel.writeInt(totalTareas)
        parcel.writeInt(totalActividades)
        parcel.writeInt(totalAnotaciones)
        // Lists go last, in this order: incidencias, tareas, actividades, anotaciones,
        // valoraciones. Changing the order here without changing the constructor hands each list
        // to the wrong creator.
        parcel.writeTypedList(incidencias)
        parcel.writeTypedList(tareas)
        parcel.writeTypedList(actividades)
        parcel.writeTypedList(anotaciones)
        parcel.writeTypedList(valoraciones)
    }

    /**
     * Zero flags that no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<SessionDetailResponse> {
        override fun createFromParcel(parcel: Parcel): SessionDetailResponse {
            return SessionDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<SessionDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
