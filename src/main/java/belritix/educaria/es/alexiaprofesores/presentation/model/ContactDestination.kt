/*
 * Carries one contact entry between components as a Parcelable. All eight fields are nullable, and
 * each keeps null across the trip.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import android.os.Parcel
import android.os.Parcelable

data class ContactDestination(
        var name: String? = null,
        var idContacto: String? = null,
        var group: String? = null,
        var imageProfileUrl: String? = null,
        var teacherPosition: ArrayList<String>? = null,
        var course: String? = null,
        var tipoDestinatario: RecipientType? = null,
        var isFooter: Boolean? = false
) : Parcelable {

    /**
     * Reads in writeToParcel's order; the recipient type travels as its enum name.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.createStringArrayList(),
            source.readString(),
            source.readString()?.let { RecipientType.valueOf(it) },
            source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    /**
     * Writes in the constructor's read order. Changing one side alone shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(idContacto)
        writeString(group)
        writeString(imageProfileUrl)
        // A null position list is written as null, and createStringArrayList returns null for it.
        writeStringList(teacherPosition)
        writeString(course)
        // A null type becomes a null string and is read back as null. A name not found in
        // RecipientType would make valueOf throw while reading.
        writeString(tipoDestinatario?.name)
        writeValue(isFooter)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactDestination> = object : Parcelable.Creator<ContactDestination> {
            override fun createFromParcel(source: Parcel): ContactDestination = ContactDestination(source)
            override fun newArray(size: Int): Array<ContactDestination?> = arrayOfNulls(size)
        }
    }
}
