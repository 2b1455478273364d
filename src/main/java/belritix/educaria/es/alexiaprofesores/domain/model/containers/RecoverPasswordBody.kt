/*
 * Packs an email and the Int codInstitucion into a Parcel so the pair can pass between Android
 * components.
 */
package belritix.educaria.es.alexiaprofesores.domain.model.containers

import android.os.Parcel
import android.os.Parcelable

data class RecoverPasswordBody(
        val email: String,
        var codInstitucion: Int) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null string becomes an empty
     * email.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeInt(codInstitucion)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecoverPasswordBody> = object : Parcelable.Creator<RecoverPasswordBody> {
            override fun createFromParcel(source: Parcel): RecoverPasswordBody = RecoverPasswordBody(source)
            override fun newArray(size: Int): Array<RecoverPasswordBody?> = arrayOfNulls(size)
        }
    }
}
