/*
 * Parcelable filter entry that Bundles and Intents can carry; the Parcel constructor reads id,
 * name, groups and the flag in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A selectable filter; groups holds the joined group names of a subject filter.
 */
data class Filter(
        var id: String? = null,
        var name: String? = null,
        var groups: String? = null,
        var isSelected: Boolean = false
) : Parcelable {

    /**
     * The selection flag travels as an int: 1 reads back as true, anything else as false.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString(), source.readInt() == 1)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(groups)
        writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(source: Parcel): Filter = Filter(source)
            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }
}
