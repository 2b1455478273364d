package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProfileEntity(var nombreUsuario: String? = "",
                         var idioma: Int? = 0,
                         var isPinEnabled: Boolean? = false)
    : Parcelable{
    /**
     * idioma and isPinEnabled go through writeValue, so a written null stays null here; the safe
     * cast also yields null instead of throwing if the stored type differs.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as? Int,
            source.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nombreUsuario)
        dest.writeValue(idioma)
        dest.writeValue(isPinEnabled)
    }

    /**
     * 0 means no file descriptors in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileEntity> = object : Parcelable.Creator<ProfileEntity> {
            override fun createFromParcel(source: Parcel): ProfileEntity {
                return ProfileEntity(source)
            }

            override fun newArray(size: Int): Array<ProfileEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

}
