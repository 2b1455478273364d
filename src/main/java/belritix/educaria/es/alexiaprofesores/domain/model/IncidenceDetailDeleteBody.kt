/*
 * Holds a token, an incidence session id and a version string, and lets Android parcel them as
 * three strings through CREATOR. The class is open and IncidenceDetailJustifyBody builds on it.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

/**
 * version falls back to AppConstants.apiVersion only when the caller omits it. The Parcel
 * constructor always passes the parcelled value instead, or "" if that was null.
 */
open class IncidenceDetailDeleteBody(var token: String, var guidIncidenciaSession: String, val version: String = AppConstants.apiVersion) : Parcelable {
    /**
     * Reads in writeToParcel's order. Each null string becomes "", so none of the three properties
     * is ever null after a restore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(guidIncidenciaSession)
        // Written last, so the constructor reads it third.
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncidenceDetailDeleteBody> = object : Parcelable.Creator<IncidenceDetailDeleteBody> {
            override fun createFromParcel(parcel: Parcel): IncidenceDetailDeleteBody {
                return IncidenceDetailDeleteBody(parcel)
            }

            override fun newArray(size: Int): Array<IncidenceDetailDeleteBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
