/*
 * A student of a session with picture URL, incidence count for the session and evaluation. The
 * class is open to subclassing and is parcelled with fields read back in writeToParcel's order.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

open class Student(
    var studentId: String? = null,
    var name: String? = null,
    var imageProfileUrl: String? = null,
    var incidentsNumberThisSession: Int? = null,
    var evaluation: String? = null
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(studentId)
        dest.writeString(name)
        dest.writeString(imageProfileUrl)
        // writeValue lets a null count come back as null rather than 0, matching readValue in the
        // Parcel constructor.
        dest.writeValue(incidentsNumberThisSession)
        dest.writeString(evaluation)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Student> = object : Parcelable.Creator<Student> {
            override fun createFromParcel(source: Parcel): Student = Student(source)
            override fun newArray(size: Int): Array<Student?> = arrayOfNulls(size)
        }
    }
}
