/*
 * Callbacks the annotation list receives from two separate loads, annotations and related
 * activities, each with its own success method and its own error method.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.RelatedActivity

interface AnnotationsListView : AnnotationsView {

    fun showAnnotations(annotationsList: ArrayList<AnnotationCard>)

    fun showAnnotationsError(error: Error)

    fun showRelatedActivitiesError(error: Error)

    fun showRelatedActivities(relatedActivities: ArrayList<RelatedActivity>)
}
