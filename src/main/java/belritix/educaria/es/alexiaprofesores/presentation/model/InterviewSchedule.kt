/*
 * Carries one interview time slot, a weekday number with a start time and an end time, so it can
 * move between Android components inside a Parcel.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class InterviewSchedule(val diaSemana: Int, val horarioInicio: String, val horarioFinal: String): Parcelable{

    /**
     * Reads the fields in the same order writeToParcel writes them, and turns a null string into
     * "", so neither time is ever null after unpacking.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(diaSemana)
        writeString(horarioInicio)
        writeString(horarioFinal)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterviewSchedule> = object : Parcelable.Creator<InterviewSchedule> {
            override fun createFromParcel(source: Parcel): InterviewSchedule = InterviewSchedule(source)

            override fun newArray(size: Int): Array<InterviewSchedule?> = arrayOfNulls(size)
        }
    }
}
