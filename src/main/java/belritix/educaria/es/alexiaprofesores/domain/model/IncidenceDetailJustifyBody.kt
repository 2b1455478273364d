/*
 * Extends the delete body with a Boolean value. Its own writeToParcel replaces the parent's and
 * writes token, guidIncidenciaSession and value, but not version. Because the Parcel constructor
 * calls the primary constructor, version always takes the parent's AppConstants.apiVersion default
 * after a restore.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

class IncidenceDetailJustifyBody(token: String, guidIncidenciaSession: String, var value: Boolean): IncidenceDetailDeleteBody(token, guidIncidenciaSession), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        1 == parcel.readInt()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(guidIncidenciaSession)
        // Encoded as 1 or 0. The constructor treats only 1 as true.
        parcel.writeInt(if (value) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Without its own CREATOR, restoring from a Parcel would not yield this subclass with its
         * value.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IncidenceDetailJustifyBody> = object : Parcelable.Creator<IncidenceDetailJustifyBody> {
            override fun createFromParcel(parcel: Parcel): IncidenceDetailJustifyBody {
                return IncidenceDetailJustifyBody(parcel)
            }

            override fun newArray(size: Int): Array<IncidenceDetailJustifyBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
