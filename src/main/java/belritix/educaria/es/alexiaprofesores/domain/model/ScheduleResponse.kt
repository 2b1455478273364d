/*
 * Holds one schedule session (guidhorarioSesion, fecha, horaInicio, horaFin) as nullable strings
 * and flattens it to a Parcel. The four strings are written and read in the same fixed order, and
 * nulls survive the round trip because readString returns null where writeString wrote null.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

class ScheduleResponse(
    val guidhorarioSesion: String? = null,
    val fecha: String? = null,
    val horaInicio: String? = null,
    val horaFin: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guidhorarioSesion)
        writeString(fecha)
        writeString(horaInicio)
        writeString(horaFin)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleResponse> = object : Parcelable.Creator<ScheduleResponse> {
            override fun createFromParcel(source: Parcel): ScheduleResponse = ScheduleResponse(source)
            override fun newArray(size: Int): Array<ScheduleResponse?> = arrayOfNulls(size)
        }
    }
}
