/*
 * A BaseResponse that carries interview and incidence filter lists and can be parcelled.
 * writeToParcel writes errorCode, descripcion and the two typed lists in order, and the Parcel
 * constructor reads them back the same way. Each list element is written and rebuilt through its
 * own CREATOR.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All four fields default to null. errorCode and descripcion are also passed on to BaseResponse.
 */
data class NotificationsFiltersListResponse(
    val errorCode: Int? = null,
    val descripcion: String? = null,
    val entrevistas: MutableList<InterviewFilterResponse>? = null,
    val incidencias: MutableList<IncidenceFilterResponse>? = null
) : BaseResponse(errorCode, descripcion), Parcelable {
    /**
     * Must mirror writeToParcel's order. errorCode is nullable, so it travels through
     * writeValue/readValue, which keep null, where readInt would not.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.createTypedArrayList(InterviewFilterResponse.CREATOR),
        source.createTypedArrayList(IncidenceFilterResponse.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(errorCode)
        dest.writeString(descripcion)
        // writeTypedList marks a null list, so a null entrevistas reads back as null rather than
        // as an empty list.
        dest.writeTypedList(entrevistas)
        dest.writeTypedList(incidencias)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsFiltersListResponse> =
            object : Parcelable.Creator<NotificationsFiltersListResponse> {
                // Delegates to the Parcel constructor, which must read in writeToParcel's order.
                override fun createFromParcel(source: Parcel): NotificationsFiltersListResponse =
                    NotificationsFiltersListResponse(source)
                // Gives an all-null array of the requested size.
                override fun newArray(size: Int): Array<NotificationsFiltersListResponse?> = arrayOfNulls(size)
            }
    }
}
