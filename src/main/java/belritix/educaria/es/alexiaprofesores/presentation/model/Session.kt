/*
 * Session parcels in two layers: Event's own fields go first through writeEvent and readEvent,
 * then the subject name and colour, four counters and the roll flag. Both directions must keep
 * that order. The Parcel constructor first builds an empty Session and then assigns each var from
 * the Parcel.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A class session of the agenda, with its subject, counters and whether the roll must be taken.
 */
class Session() : Event() {
    var subjetName: String? = null
    var subjetColor: String? = null
    var incidentsCount: Int? = null
    var annotationsCount: Int? = null
    var activitiesCount: Int? = null
    var duttiesCount: Int? = null
    var takeRegister: Boolean? = null

    constructor(source: Parcel) : this() {
        readEvent(source)
        subjetName = source.readString()
        subjetColor = source.readString()
        // Counters and the flag go through readValue so a count written as null stays null rather
        // than turning into 0.
        incidentsCount = source.readValue(Int::class.java.classLoader) as Int?
        annotationsCount = source.readValue(Int::class.java.classLoader) as Int?
        activitiesCount = source.readValue(Int::class.java.classLoader) as Int?
        duttiesCount = source.readValue(Int::class.java.classLoader) as Int?
        takeRegister = source.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    /**
     * writeEvent comes first because the Parcel constructor calls readEvent first.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeEvent(dest)
        dest.writeString(subjetName)
        dest.writeString(subjetColor)
        dest.writeValue(incidentsCount)
        dest.writeValue(annotationsCount)
        dest.writeValue(activitiesCount)
        dest.writeValue(duttiesCount)
        dest.writeValue(takeRegister)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = object : Parcelable.Creator<Session> {
            override fun createFromParcel(source: Parcel): Session = Session(source)
            override fun newArray(size: Int): Array<Session?> = arrayOfNulls(size)
        }
    }
}
