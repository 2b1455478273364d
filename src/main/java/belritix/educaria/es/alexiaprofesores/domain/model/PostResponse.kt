package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PostResponse(val ErrorCode: Int,
                        val Mensaje: String?,
                        val Descripcion: String?): BaseResponse(ErrorCode, Descripcion), Parcelable {
    /**
     * Same read order as writeToParcel: the int, then Mensaje, then Descripcion.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(ErrorCode)
        writeString(Mensaje)
        writeString(Descripcion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostResponse> = object : Parcelable.Creator<PostResponse> {
            override fun createFromParcel(source: Parcel): PostResponse = PostResponse(source)
            override fun newArray(size: Int): Array<PostResponse?> = arrayOfNulls(size)
        }
    }
}
