/*
 * Holds one answer choice, made of an identifier and its text, in a form that can be passed
 * through a Parcel.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AnswerOption(
    val guidAnswer: String,
    val description: String
): Parcelable {
    /**
     * If a string is read back as null, it becomes an empty string, so both properties stay
     * non-null after unparceling.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(guidAnswer)
        writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerOption> = object : Parcelable.Creator<AnswerOption> {
            override fun createFromParcel(source: Parcel): AnswerOption = AnswerOption(source)
            override fun newArray(size: Int): Array<AnswerOption?> = arrayOfNulls(size)
        }
    }
}
