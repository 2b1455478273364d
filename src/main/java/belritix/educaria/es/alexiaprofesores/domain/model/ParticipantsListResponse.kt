/*
 * Wraps a list of ParticipantNewInterviewResponse items along with the error code and description
 * handed to BaseResponse, plus the returned and total result counts. writeToParcel stores the
 * three nullable Ints with writeValue and stores the list through each item's own writeToParcel.
 * The Parcel constructor reads them back in the same order and rebuilds the items with
 * ParticipantNewInterviewResponse.CREATOR.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ParticipantsListResponse(val errorCode: Int? = null,
                      val descripcion: String? = null,
                      val NumeroResultados: Int? = null,
                      val ResultadosTotales: Int? = null,
                      val coleccion: ArrayList<ParticipantNewInterviewResponse>? = null): BaseResponse(errorCode,descripcion), Parcelable {
    /**
     * readValue returns Any?, so each Int needs a cast. A null Int was written with its own tag,
     * so it comes back as null and not as 0.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createTypedArrayList(ParticipantNewInterviewResponse.CREATOR)) {
    }

    /**
     * writeValue is used in place of writeInt because writeInt cannot record null. With writeInt,
     * a null ResultadosTotales would have to become a number such as 0 and could not be told apart
     * from a real zero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(errorCode)
        dest.writeString(descripcion)
        dest.writeValue(NumeroResultados)
        dest.writeValue(ResultadosTotales)
        // A null coleccion is written as a -1 length marker, so createTypedArrayList gives back
        // null rather than an empty list.
        dest.writeTypedList(coleccion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipantsListResponse> = object : Parcelable.Creator<ParticipantsListResponse> {
            override fun createFromParcel(source: Parcel): ParticipantsListResponse {
                return ParticipantsListResponse(source)
            }

            override fun newArray(size: Int): Array<ParticipantsListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
