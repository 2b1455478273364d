/*
 * Incidence holds one incidence question with its answer options, justification flags, row state
 * and current value, and can be written to and rebuilt from a Parcel. The Parcel constructor reads
 * twelve values in the order writeToParcel writes them, so a field that is added or moved must
 * change in both.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class Incidence(
    var id: String? = null,
    var type: String? = null,
    var title: String? = null,
    var question: String? = null,
    var annotation: String? = null,
    var answerType: String? = null,
    var answersOptions: ArrayList<Option>? = null,
    var isJustificable: Boolean? = null,
    var isJustified: Boolean? = null,
    var rowState: Int? = null,
    var dateModified: String? = null,
    var value: String? = null
) : Parcelable {

    /** Same flag as isJustified, under the name some callers use. */
    var justified: Boolean?
        @JvmName("getJustifiedFlag") get() = isJustified
        /**
         * By default this setter would be named setJustified on the JVM, the same name as
         * isJustified's setter, so both accessors get their own JVM names, getJustifiedFlag and
         * setJustifiedFlag.
         */
        @JvmName("setJustifiedFlag") set(value) { isJustified = value }

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Option.CREATOR),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(question)
        dest.writeString(annotation)
        dest.writeString(answerType)
        // A null option list is written as a marker that createTypedArrayList reads back as null;
        // each element goes through Option's own parcelling.
        dest.writeTypedList(answersOptions)
        dest.writeValue(isJustificable)
        dest.writeValue(isJustified)
        dest.writeValue(rowState)
        dest.writeString(dateModified)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Incidence> = object : Parcelable.Creator<Incidence> {
            override fun createFromParcel(source: Parcel): Incidence = Incidence(source)
            override fun newArray(size: Int): Array<Incidence?> = arrayOfNulls(size)
        }
    }
}
