/*
 * Extends BaseInterviewCommunicationInformation with a schedule guid and a date, and flattens the
 * inherited success and reason fields together with them into a Parcel. writeToParcel writes
 * success as an int, then reason, guidSchedule and date. The Parcel constructor reads them in that
 * same order, and CREATOR uses it to rebuild instances.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

class ScheduleInterviewCommunicationInformation(
        success: Boolean = true,
        reason: String = "",
        var guidSchedule: String = "",
        var date: String = ""
) : BaseInterviewCommunicationInformation(success, reason), Parcelable {

    constructor(
            source: Parcel
    ) : this(
            1 == source.readInt(),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (success) 1 else 0))
        writeString(reason)
        writeString(guidSchedule)
        writeString(date)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleInterviewCommunicationInformation> = object : Parcelable.Creator<ScheduleInterviewCommunicationInformation> {
            override fun createFromParcel(source: Parcel): ScheduleInterviewCommunicationInformation = ScheduleInterviewCommunicationInformation(source)
            override fun newArray(size: Int): Array<ScheduleInterviewCommunicationInformation?> = arrayOfNulls(size)
        }
    }
}
