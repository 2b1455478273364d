package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession.SubentityDetailSessionPresenter

interface AnnotationRemovalPresenter : SubentityDetailSessionPresenter {

    /**
     * Removes one annotation from the session given by id and date.
     */
    fun removeAnnotation(sessionId: String,
                         sessionDate: String,
                         annotation: AnnotationCard)
}
