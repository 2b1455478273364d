package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Calendar
import java.util.TreeMap

data class SchedulesList(
    var pagesNumber: Int = 0,
    var currentPage: Int = 0,
    var schedulesGroupsList : TreeMap<Calendar, ArrayList<Schedule>> = TreeMap(),
    var keys : ArrayList<Calendar> = ArrayList()
): Parcelable {

    /**
     * Reads the two ints, the map, then keys, in the order writeToParcel writes them. The map
     * comes back through Java serialization (Schedule is Serializable for it), so it keeps its
     * Calendar ordering. keys is filled in place using Calendar's class loader.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readSerializable() as TreeMap<Calendar,ArrayList<Schedule>>,
        ArrayList<Calendar>().apply { source.readList(this, Calendar::class.java.classLoader) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(pagesNumber)
        writeInt(currentPage)
        writeSerializable(schedulesGroupsList)
        writeList(keys)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchedulesList> = object : Parcelable.Creator<SchedulesList> {
            override fun createFromParcel(source: Parcel): SchedulesList = SchedulesList(source)
            override fun newArray(size: Int): Array<SchedulesList?> = arrayOfNulls(size)
        }
    }
}
