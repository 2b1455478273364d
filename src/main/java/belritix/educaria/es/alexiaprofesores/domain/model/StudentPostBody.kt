package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StudentPostBody(
     var guidAlumno: String = "",
     var tipoDestinatarios: ArrayList<ReceiverTypePostBody> = arrayListOf()
): Parcelable {
    /**
     * Read order mirrors writeToParcel: the id, then the receiver types. guidAlumno is never
     * written as null, so the empty-string fallback only satisfies the nullable read type.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.createTypedArrayList(ReceiverTypePostBody.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidAlumno)
        dest.writeTypedList(tipoDestinatarios)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudentPostBody> = object : Parcelable.Creator<StudentPostBody> {
            override fun createFromParcel(source: Parcel): StudentPostBody {
                return StudentPostBody(source)
            }

            override fun newArray(size: Int): Array<StudentPostBody?> {
                return arrayOfNulls(size)
            }
        }
    }


}
