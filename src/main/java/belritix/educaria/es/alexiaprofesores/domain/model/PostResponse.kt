/*
 * Generic reply holding an error code, a message and a description, passing the code and
 * description to BaseResponse and moving through Parcels via writeToParcel and the Parcel
 * constructor.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PostResponse(val errorCode: Int,
                        val mensaje: String?,
                        val descripcion: String?): BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * Same read order as writeToParcel: the int, then mensaje, then descripcion.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(errorCode)
        writeString(mensaje)
        writeString(descripcion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostResponse> = object : Parcelable.Creator<PostResponse> {
            override fun createFromParcel(source: Parcel): PostResponse = PostResponse(source)
            override fun newArray(size: Int): Array<PostResponse?> = arrayOfNulls(size)
        }
    }
}
