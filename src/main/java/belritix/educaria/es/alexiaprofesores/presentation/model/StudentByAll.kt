/*
 * A student entry with group, picture URL, a list of teacher position strings and an isFooter flag
 * that starts false; it can be written to and rebuilt from a Parcel.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

class StudentByAll(
    var studentId: String? = null,
    var name: String? = null,
    var group: String? = null,
    var imageProfileUrl: String? = null,
    var teacherPosition: ArrayList<String>? = null,
    var isFooter: Boolean? = false
) : Parcelable {

    /**
     * Reads six values in writeToParcel's order; createStringArrayList returns null when a null
     * list was written.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(studentId)
        dest.writeString(name)
        dest.writeString(group)
        dest.writeString(imageProfileUrl)
        dest.writeStringList(teacherPosition)
        // Through writeValue a null isFooter stays null after reading, although it starts as
        // false.
        dest.writeValue(isFooter)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentByAll> = object : Parcelable.Creator<StudentByAll> {
            override fun createFromParcel(source: Parcel): StudentByAll = StudentByAll(source)
            override fun newArray(size: Int): Array<StudentByAll?> = arrayOfNulls(size)
        }
    }
}
