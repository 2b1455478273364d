/*
 * Flattens related activities into a map from each activity id to its name, so they can be looked
 * up by id.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity
import java.util.ArrayList
import java.util.HashMap

object RelatedActivitiesListToHashMap {

    fun turnInto(relatedActivities: ArrayList<RelatedActivity>): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        for (activity in relatedActivities) {
            // A repeated id keeps the last activity's name. A null id or name throws, because both
            // are forced non-null.
            hashMap[activity.id!!] = activity.name!!
        }
        return hashMap
    }
}
