/*
 * Wraps the reply to an evaluation post, made of an error code, a list of messages and a
 * description, passing the code and description to BaseResponse and keeping all three in a Parcel
 * in mirrored order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PostEvaluationResponse(val errorCode: Int,
                                  val Mensajes: List<String>?,
                                  val descripcion: String?) : BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * Reads the int, the string list and the description in writeToParcel's order; a list written
     * as null comes back as null.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.createStringArrayList(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(errorCode)
        writeStringList(Mensajes)
        writeString(descripcion)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostEvaluationResponse> = object : Parcelable.Creator<PostEvaluationResponse> {
            override fun createFromParcel(source: Parcel): PostEvaluationResponse = PostEvaluationResponse(source)
            override fun newArray(size: Int): Array<PostEvaluationResponse?> = arrayOfNulls(size)
        }
    }
}
