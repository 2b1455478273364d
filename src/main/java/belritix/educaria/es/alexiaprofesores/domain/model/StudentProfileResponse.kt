/*
 * Holds a student's profile (course, group, positions, tutors, services, photo, name, extra fields
 * and email) and converts it to a Parcel and back. writeToParcel and the secondary constructor
 * walk the same eleven fields in the same order. Adding or moving a field therefore means editing
 * both in step, and CREATOR rebuilds each instance through that constructor.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StudentProfileResponse(
    val course: String,
    val grupo: String,
    val tipoCargo: ArrayList<String>,
    val tutors:ArrayList<TutorResponse>,
    val services:ArrayList<ServiceResponse>,
    val errorCode:Int,
    var descripcion:String?,
    val photo: String,
    val fullName: String,
    val campos:ArrayList<ProfileFieldResponse>?,
    val email: String
): Parcelable {
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString()?: "",
        source.createStringArrayList()!!,
        source.createTypedArrayList(TutorResponse.CREATOR)!!,
        source.createTypedArrayList(ServiceResponse.CREATOR)!!,
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.createTypedArrayList(ProfileFieldResponse.CREATOR),
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(course)
        dest.writeString(grupo)
        dest.writeStringList(tipoCargo)
        dest.writeTypedList(tutors)
        dest.writeTypedList(services)
        dest.writeInt(errorCode)
        dest.writeString(descripcion)
        dest.writeString(photo)
        dest.writeString(fullName)
        // campos may be null. writeTypedList then writes a null marker, and createTypedArrayList
        // returns null on read, so null is kept.
        dest.writeTypedList(campos)
        dest.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentProfileResponse> = object : Parcelable.Creator<StudentProfileResponse> {
            override fun createFromParcel(source: Parcel): StudentProfileResponse {
                return StudentProfileResponse(source)
            }

            override fun newArray(size: Int): Array<StudentProfileResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
