/*
 * Carries one evaluation question, with its note range, decimal count, options and value, between
 * components as a Parcelable. The Parcel constructor reads in exactly the order writeToParcel
 * writes, because a Parcel stores no field names.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class Evaluation(
    var id: String? = null,
    var title: String? = null,
    var question: String? = null,
    var minNote: Int? = null,
    var maxNote: Int? = null,
    var decimalNumber: Int? = null,
    var answersOptions: ArrayList<String>? = null,
    var value: String? = null
) : Parcelable {

    /**
     * The three Int? fields use readValue, so a null written by writeValue comes back as null. For
     * example, a missing maxNote stays null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.createStringArrayList(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(question)
        dest.writeValue(minNote)
        dest.writeValue(maxNote)
        dest.writeValue(decimalNumber)
        // A null options list is written as null, and createStringArrayList gives null back.
        dest.writeStringList(answersOptions)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Evaluation> = object : Parcelable.Creator<Evaluation> {
            override fun createFromParcel(source: Parcel): Evaluation = Evaluation(source)
            override fun newArray(size: Int): Array<Evaluation?> = arrayOfNulls(size)
        }
    }
}
