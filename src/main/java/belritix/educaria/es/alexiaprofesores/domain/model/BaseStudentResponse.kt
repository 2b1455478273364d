/*
 * Carries a student's guid, name and photo string through a Parcel. All three are nullable and
 * default to null, and reads follow the same order as writes.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

open class BaseStudentResponse(val guidAlumno: String? = null, val nombre: String? = null, val foto: String? = null): Parcelable {
    /**
     * Unlike AttachmentResponse, no "" fallback is applied, so a written null reads back as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * CREATOR always builds a BaseStudentResponse, so a subclass read through it comes back as the
     * base class.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(guidAlumno)
        dest.writeString(nombre)
        dest.writeString(foto)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseStudentResponse> = object : Parcelable.Creator<BaseStudentResponse> {
            override fun createFromParcel(source: Parcel): BaseStudentResponse =
                    BaseStudentResponse(source)

            override fun newArray(size: Int): Array<BaseStudentResponse?> = arrayOfNulls(size)
        }
    }

}
