/*
 * Holds two optional filter lists, general and section, and moves them through a Parcel. Each list
 * uses a different parcel encoding, and the constructor must read them in the order writeToParcel
 * writes them.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class ColeccionResponse(
    val generalsFiltersList: ArrayList<GeneralFilterResponse>?,
    val sectionsFiltersList: ArrayList<SubjectFilterResponse>?
) : Parcelable {
    /**
     * The general list is read with its element CREATOR, so a null written list comes back null.
     * The section list is always a fresh ArrayList that readList fills, so a null written list
     * comes back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(GeneralFilterResponse.CREATOR),
        ArrayList<SubjectFilterResponse>().apply {
            parcel.readList(this, SubjectFilterResponse::class.java.classLoader)
        }
    ) {
    }

    /**
     * writeTypedList stores elements without class names, so the reader must name the CREATOR.
     * writeList tags each element, so readList needs a class loader to resolve it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(generalsFiltersList)
        parcel.writeList(sectionsFiltersList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColeccionResponse> = object : Parcelable.Creator<ColeccionResponse> {
            override fun createFromParcel(parcel: Parcel): ColeccionResponse {
                return ColeccionResponse(parcel)
            }

            override fun newArray(size: Int): Array<ColeccionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
