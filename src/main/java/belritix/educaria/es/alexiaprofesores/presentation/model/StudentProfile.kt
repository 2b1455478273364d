/*
 * Holds a student's profile data (course, group, position and tutor lists, picture URL, services,
 * profile fields, name and email) and flattens it to and from an Android Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances on the receiving side.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class StudentProfile(
    var course: String? = null,
    var group: String? = null,
    var positionRegardingStudent: ArrayList<String>? = null,
    var tutorsList: ArrayList<String>? = null,
    var urlPicture: String? = null,
    var servicesList: ArrayList<Service>? = null,
    var profileFieldsList: ArrayList<ProfileField>? = null,
    var fullName: String? = null,
    var email: String? = null
) : Parcelable {
    /**
     * Each value is read from the same position writeToParcel wrote it to, so reordering either
     * side shifts every later field. Lists written as null come back as null, and nested items are
     * rebuilt through Service.CREATOR and ProfileField.CREATOR.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.readString(),
        source.createTypedArrayList(Service.CREATOR),
        source.createTypedArrayList(ProfileField.CREATOR),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(course)
        dest.writeString(group)
        dest.writeStringList(positionRegardingStudent)
        dest.writeStringList(tutorsList)
        dest.writeString(urlPicture)
        dest.writeTypedList(servicesList)
        dest.writeTypedList(profileFieldsList)
        dest.writeString(fullName)
        dest.writeString(email)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentProfile> = object : Parcelable.Creator<StudentProfile> {
            override fun createFromParcel(source: Parcel): StudentProfile = StudentProfile(source)
            override fun newArray(size: Int): Array<out StudentProfile?> = arrayOfNulls(size)
        }
    }

}
