/*
 * Converts one related-activity response into a RelatedActivity, passing guidActividad and nombre
 * unchanged as the constructor's two arguments.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.RelatedActivityResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity

object RelatedActivityResponseToRelatedActivity {

    fun turnInto(relatedActivityResponse: RelatedActivityResponse): RelatedActivity {
        return RelatedActivity(relatedActivityResponse.guidActividad, relatedActivityResponse.nombre)
    }
}
