/*
 * TaskCard adds a task id, delivery date and creation date to a Card and can be parcelled. Seven
 * constructor values are handed to Card, and writeToParcel reads them back through Card's
 * properties.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

class TaskCard(
    sessionId: String? = null,
    var taskId: String? = null,
    title: String? = null,
    visibility: Int? = null,
    date: String? = null,
    description: String? = null,
    isEvaluable: Boolean? = null,
    hasBeenEvaluated: Boolean? = null,
    var deliveryDate: String? = null,
    var createDate: String? = null
) : Card(sessionId, title, visibility, date, description, isEvaluable, hasBeenEvaluated), Parcelable {

    /**
     * Reads ten values in writeToParcel's order: sessionId, taskId, title, visibility, date,
     * description, the two flags, delivery date and creation date. taskId is second in both, as in
     * the primary constructor.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable Int and Boolean values go through writeValue so null survives the trip, which
        // writeInt would not allow.
        dest.writeString(sessionId)
        dest.writeString(taskId)
        dest.writeString(title)
        dest.writeValue(visibility)
        dest.writeString(date)
        dest.writeString(description)
        dest.writeValue(isEvaluable)
        dest.writeValue(hasBeenEvaluated)
        dest.writeString(deliveryDate)
        dest.writeString(createDate)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskCard> = object : Parcelable.Creator<TaskCard> {
            override fun createFromParcel(source: Parcel): TaskCard = TaskCard(source)
            override fun newArray(size: Int): Array<TaskCard?> = arrayOfNulls(size)
        }
    }
}
