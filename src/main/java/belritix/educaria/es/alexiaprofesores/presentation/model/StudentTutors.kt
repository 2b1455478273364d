/*
 * Pairs a student's id and name with a list of Receiver tutors and parcels them. Both
 * writeToParcel and the Parcel constructor handle the two strings first and then the typed list,
 * in one fixed order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class StudentTutors(
    var studentId: String = "",
    var studentName: String = "",
    var tutorsList: ArrayList<Receiver> = ArrayList()
) : Parcelable {
    /**
     * A null string read back becomes an empty string, so the properties keep their non-null
     * defaults.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.createTypedArrayList(Receiver.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(studentId)
        writeString(studentName)
        writeTypedList(tutorsList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentTutors> = object : Parcelable.Creator<StudentTutors> {
            override fun createFromParcel(source: Parcel): StudentTutors = StudentTutors(source)
            override fun newArray(size: Int): Array<StudentTutors?> = arrayOfNulls(size)
        }
    }

}
