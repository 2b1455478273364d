/*
 * Carries one student's identifier and that student's tutors across an Android Parcel. The Parcel
 * constructor reads the fields in the order writeToParcel writes them: the string first, then the
 * tutor list.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StudentTutorsResponse(
    val guidAlumno: String? = null,
    val tutores: List<TutorNoTeacherResponse>? = null,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.createTypedArrayList(TutorNoTeacherResponse.CREATOR),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidAlumno)
        // Each tutor is flattened by its own writeToParcel, and TutorNoTeacherResponse.CREATOR
        // rebuilds it on read.
        dest.writeTypedList(tutores)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentTutorsResponse> = object : Parcelable.Creator<StudentTutorsResponse> {
            override fun createFromParcel(source: Parcel): StudentTutorsResponse = StudentTutorsResponse(source)
            override fun newArray(size: Int): Array<StudentTutorsResponse?> = arrayOfNulls(size)
        }
    }
}
