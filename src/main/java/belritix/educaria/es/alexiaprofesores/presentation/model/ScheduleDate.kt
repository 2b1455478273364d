/*
 * Pairs a list of dates with a list of days and passes both through a Parcel. writeToParcel writes
 * dateList then dayList, and CREATOR reads them back in that order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ScheduleDate (
    val dateList: ArrayList<String>,
    val dayList: ArrayList<String>
) : Parcelable {

    /**
     * Each list is rebuilt as a new ArrayList from the parcel contents, so order matters: swapping
     * these reads would swap dates and days.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.createStringArrayList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(dateList)
        writeStringList(dayList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleDate> = object : Parcelable.Creator<ScheduleDate> {
            override fun createFromParcel(source: Parcel): ScheduleDate = ScheduleDate(source)
            override fun newArray(size: Int): Array<ScheduleDate?> = arrayOfNulls(size)
        }
    }
}
