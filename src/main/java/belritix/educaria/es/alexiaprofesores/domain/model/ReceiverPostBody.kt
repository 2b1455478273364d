/*
 * Carries four recipient lists (empleados, grupos, tutores, alumnos) and flattens them into an
 * Android Parcel. writeToParcel writes the lists in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two sides must be changed together.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ReceiverPostBody(
    var empleados: ArrayList<EmployeeGroupPostBody> = arrayListOf(),
    var grupos: ArrayList<EmployeeGroupPostBody> = arrayListOf(),
    var tutores: ArrayList<EmployeeGroupPostBody> = arrayListOf(),
    var alumnos: ArrayList<StudentPostBody> = arrayListOf()
) : Parcelable {
    /**
     * The !! holds because all four properties are non-null lists, so writeTypedList never writes
     * a null list marker for createTypedArrayList to return.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(EmployeeGroupPostBody.CREATOR)!!,
        source.createTypedArrayList(EmployeeGroupPostBody.CREATOR)!!,
        source.createTypedArrayList(EmployeeGroupPostBody.CREATOR)!!,
        source.createTypedArrayList(StudentPostBody.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(empleados)
        writeTypedList(grupos)
        writeTypedList(tutores)
        writeTypedList(alumnos)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiverPostBody> = object : Parcelable.Creator<ReceiverPostBody> {
            override fun createFromParcel(source: Parcel): ReceiverPostBody = ReceiverPostBody(source)
            override fun newArray(size: Int): Array<ReceiverPostBody?> = arrayOfNulls(size)
        }
    }
}
