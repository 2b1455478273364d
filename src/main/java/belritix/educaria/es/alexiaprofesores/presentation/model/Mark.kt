/*
 * Describes one grade with four optional strings: subject, evaluation, question and mark value. It
 * writes them to a Parcel in a fixed order and reads them back in that order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class Mark(var subjectName: String? = null,
                var evaluationTitle: String? = null,
                var evaluationQuestion: String? = null,
                var mark: String? = null): Parcelable {
    /**
     * Has no null-to-empty fallback, so a field written as null stays null when read back. The
     * reads must follow the write order: subject, title, question, mark.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(subjectName)
        writeString(evaluationTitle)
        writeString(evaluationQuestion)
        writeString(mark)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mark> = object : Parcelable.Creator<Mark> {
            override fun createFromParcel(source: Parcel): Mark = Mark(source)

            override fun newArray(size: Int): Array<Mark?> = arrayOfNulls(size)
        }
    }
}
