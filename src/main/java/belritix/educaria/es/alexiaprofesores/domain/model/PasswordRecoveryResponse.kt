package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PasswordRecoveryResponse (val ErrorCode: Int,
                                     var Mensaje: String?) : BaseResponse(ErrorCode,Mensaje), Parcelable {

    /**
     * ErrorCode is a non-null Int, so the plain readInt/writeInt pair is enough here. The order
     * matches writeToParcel.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()) {
    }

    /**
     * Mensaje is a var, so the parcel holds whatever value it has at write time.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ErrorCode)
        dest.writeString(Mensaje)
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
