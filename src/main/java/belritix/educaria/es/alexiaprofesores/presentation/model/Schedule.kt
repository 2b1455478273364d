/*
 * Carries one schedule slot's id, date, start and end hour and an activation flag, and converts it
 * to and from a Parcel. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. The class is also Serializable.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Schedule (
    val id: String = "",
    val date: String = "",
    val startHour: String = "",
    val endHour: String = "",
    var isActivated: Boolean = false
) : Parcelable, Serializable {

    /**
     * A null string read back becomes an empty string, matching the defaults.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt() == 1 //No hay un reader de Boolean
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(date)
        writeString(startHour)
        writeString(endHour)
        // The flag goes out as 1 or 0, and the constructor treats only 1 as true.
        writeInt(if(isActivated)1 else 0) //No hay un reader de Boolean
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = object : Parcelable.Creator<Schedule> {
            override fun createFromParcel(source: Parcel): Schedule = Schedule(source)
            override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
        }
    }
}
