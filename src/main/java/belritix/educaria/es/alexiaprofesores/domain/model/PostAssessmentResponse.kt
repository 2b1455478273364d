/*
 * Holds a response with a non-null error code, a description passed on to BaseResponse and a
 * nullable list of message strings. It writes these to a Parcel in the order errorCode, Mensajes,
 * descripcion, and reads them back in that order.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PostAssessmentResponse (val errorCode: Int, val Mensajes: MutableList<String>?, val descripcion: String?) : BaseResponse(errorCode,descripcion), Parcelable {

    /**
     * Reads errorCode, Mensajes and descripcion in writeToParcel's order. createStringArrayList
     * returns a new mutable ArrayList, or null if a null list was written.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.createStringArrayList(),
            source.readString()) {
    }

    /**
     * writeStringList stores the element count before the strings. A list of two messages
     * therefore comes back as a two-element list in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeStringList(Mensajes)
        dest.writeString(descripcion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android looks up CREATOR as a static field to rebuild PostAssessmentResponse instances
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PostAssessmentResponse> = object : Parcelable.Creator<PostAssessmentResponse> {
            override fun createFromParcel(source: Parcel): PostAssessmentResponse {
                return PostAssessmentResponse(source)
            }

            override fun newArray(size: Int): Array<PostAssessmentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
