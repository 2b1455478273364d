/*
 * Describes one interview time slot available for booking: a weekday number plus start and end
 * times kept as strings. The fields are parcelled in that order, and the Parcel constructor, which
 * CREATOR calls, reads them back in the same order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/** Franja horaria disponible para entrevistas. */
data class InterviewSchedule(
    val diaSemana: Int,
    val horaInicio: String,
    val horaFinal: String
) : Parcelable {
    /**
     * Null times read from the parcel become empty strings, while the weekday is a plain int and
     * can never be null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString().orEmpty(),
        source.readString().orEmpty()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(diaSemana)
        dest.writeString(horaInicio)
        dest.writeString(horaFinal)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewSchedule> = object : Parcelable.Creator<InterviewSchedule> {
            override fun createFromParcel(source: Parcel) = InterviewSchedule(source)

            override fun newArray(size: Int): Array<InterviewSchedule?> = arrayOfNulls(size)
        }
    }
}
