package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SessionDetailResponse(
    val ErrorCode: Int,
    val Descripcion: String,
    val GuidAsignatura: String,
    val NombreSesion: String,
    val Grupo: String,
    val Evaluacion: String,
    val Fecha: String,
    val HoraInicio: String,
    val HoraFinal: String,
    val IsPasarLista: Boolean,
    val IsSesionValorada: Boolean,
    val TotalIncidencias: Int,
    val TotalTareas: Int,
    val TotalActividades: Int,
    val TotalAnotaciones: Int,
    val Incidencias: List<IncidenceOverviewResponse>?,
    val Tareas: List<DutyOverviewResponse>?,
    val Actividades: List<ActivityOverviewResponse>?,
    val Anotaciones: List<AnnotationOverviewResponse>?,
    val Valoraciones: List<EvaluationOverviewResponse>?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving or adding a field on one
     * side only shifts every later read. Null strings come back as empty strings.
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

    /**
     * Booleans are written as one byte, 1 or 0, and the constructor treats any nonzero byte as
     * true. A null list is written as -1 and read back as null, not as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ErrorCode)
        parcel.writeString(Descripcion)
        parcel.writeString(GuidAsignatura)
        parcel.writeString(NombreSesion)
        parcel.writeString(Grupo)
        parcel.writeString(Evaluacion)
        parcel.writeString(Fecha)
        parcel.writeString(HoraInicio)
        parcel.writeString(HoraFinal)
        parcel.writeByte(if (IsPasarLista) 1 else 0)
        parcel.writeByte(if (IsSesionValorada) 1 else 0)
        parcel.writeInt(TotalIncidencias)
        parcel.writeInt(TotalTareas)
        parcel.writeInt(TotalActividades)
        parcel.writeInt(TotalAnotaciones)
        parcel.writeTypedList(Incidencias)
        parcel.writeTypedList(Tareas)
        parcel.writeTypedList(Actividades)
        parcel.writeTypedList(Anotaciones)
        parcel.writeTypedList(Valoraciones)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field Android needs to rebuild the
     * object.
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
