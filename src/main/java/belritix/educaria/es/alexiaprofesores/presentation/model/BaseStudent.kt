/*
 * Immutable student id, image url and name, parcelled as three nullable strings in the same order
 * on write and read.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class BaseStudent(val studentId: String?, val imageUrl: String?, val name: String?) : Parcelable {

    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString())

    /**
     * The result of with is Unit here. The order must match the constructor's reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(studentId)
        writeString(imageUrl)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseStudent> = object : Parcelable.Creator<BaseStudent> {
            override fun createFromParcel(source: Parcel): BaseStudent = BaseStudent(source)
            // Returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<BaseStudent?> = arrayOfNulls(size)
        }
    }
}
