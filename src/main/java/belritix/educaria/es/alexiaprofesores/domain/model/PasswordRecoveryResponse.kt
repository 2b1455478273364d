package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PasswordRecoveryResponse (val errorCode: Int,
                                     var mensaje: String?) : BaseResponse(errorCode,mensaje), Parcelable {

    /**
     * errorCode is a non-null Int, so the plain readInt/writeInt pair is enough here. The order
     * matches writeToParcel.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()) {
    }

    /**
     * mensaje is a var, so the parcel holds whatever value it has at write time.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(errorCode)
        dest.writeString(mensaje)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordRecoveryResponse> = object : Parcelable.Creator<PasswordRecoveryResponse> {
            override fun createFromParcel(source: Parcel): PasswordRecoveryResponse {
                return PasswordRecoveryResponse(source)
            }

            override fun newArray(size: Int): Array<PasswordRecoveryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
