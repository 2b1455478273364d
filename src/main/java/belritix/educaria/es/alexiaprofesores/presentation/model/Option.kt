/*
 * One answer option of an incidence, parcelled inside Incidence's answersOptions list, with fields
 * read in writeToParcel's order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class Option(
    var id: String? = null,
    var marked: Boolean? = null,
    var text: String? = null,
    var identifier: String? = null
) : Parcelable {

    /** Same flag as marked, under the name some callers use. */
    var isMarked: Boolean?
        get() = marked
        /**
         * isMarked reads and writes marked. Its setter's default JVM name, setMarked, is already
         * taken by marked's own setter, hence setIsMarked.
         */
        @JvmName("setIsMarked") set(value) { marked = value }

    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // writeValue paired with readValue keeps a null mark distinct from false once read back.
        dest.writeValue(marked)
        dest.writeString(text)
        dest.writeString(identifier)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            override fun createFromParcel(source: Parcel): Option = Option(source)
            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }
}
