/*
 * Carries one assessment question, with its answer type, options and current value, between
 * Android components as a Parcelable. A Parcel stores no field names, so writeToParcel and the
 * Parcel constructor must keep the same field order, and a new field goes at the same position in
 * both.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class Assessment(
    var id: String? = null,
    var title: String? = null,
    var question: String? = null,
    var answerType: String? = null,
    var dateModified: String? = null,
    var answersOptions: ArrayList<Option>? = null,
    var value: String? = null,
    var isOpen: Boolean? = null
) : Parcelable {

    /**
     * Reads the eight fields back in write order. The options list is rebuilt with Option.CREATOR,
     * and a null list written by writeTypedList comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Option.CREATOR),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(question)
        dest.writeString(answerType)
        dest.writeString(dateModified)
        dest.writeTypedList(answersOptions)
        dest.writeString(value)
        dest.writeValue(isOpen)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Assessment> = object : Parcelable.Creator<Assessment> {
            override fun createFromParcel(source: Parcel): Assessment = Assessment(source)
            override fun newArray(size: Int): Array<Assessment?> = arrayOfNulls(size)
        }
    }
}
