/*
 * Parcelable mark entry with four nullable strings: subject name, evaluation title, evaluation
 * question and the mark itself, kept as text rather than a number.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MarkResponse(
    val nombreAsignatura: String?,
    val titleEvaluation: String?,
    val questionEvaluation: String?,
    val nota: String?
) : Parcelable {
    /**
     * Reads the four strings in writeToParcel's order; since all four are strings, a mismatch
     * would not fail but would put values in the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Order must stay subject, title, question, mark so the constructor reads each value into its
     * own field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nombreAsignatura)
        dest.writeString(titleEvaluation)
        dest.writeString(questionEvaluation)
        dest.writeString(nota)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkResponse> = object : Parcelable.Creator<MarkResponse> {
            override fun createFromParcel(source: Parcel): MarkResponse = MarkResponse(source)
            override fun newArray(size: Int): Array<MarkResponse?> = arrayOfNulls(size)
        }
    }
}
