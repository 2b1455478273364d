package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TutorNoTeacherResponse(
    val guidTutor: String?,
    val nombreCompleto: String?,
    val rol: Int?,
    val tipo: Int?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guidTutor)
        dest.writeString(nombreCompleto)
        dest.writeValue(rol)
        dest.writeValue(tipo)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TutorNoTeacherResponse> = object : Parcelable.Creator<TutorNoTeacherResponse> {
            override fun createFromParcel(source: Parcel): TutorNoTeacherResponse = TutorNoTeacherResponse(source)
            override fun newArray(size: Int): Array<TutorNoTeacherResponse?> = arrayOfNulls(size)
        }
    }
}
