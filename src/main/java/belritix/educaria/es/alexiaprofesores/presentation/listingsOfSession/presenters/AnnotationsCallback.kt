/*
 * Turns the annotations-by-session request result into view calls. On success each response entry
 * is mapped to an AnnotationCard and the list is shown; on failure the error code and description
 * are wrapped and shown.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.AnnotationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.AnnotationResponseToAnnotationCard

class AnnotationsCallback(private val presenter: SessionListingsPresenter) :
    ResultCallback<AnnotationsBySessionResponse> {

    override fun onError(response: ErrorResponse?) {
        val error = Error(response?.errorCode, response?.descripcion)
        (presenter.view as AnnotationsListView).showAnnotationsError(error)
    }

    /**
     * A null response throws at the non-null assertion, unlike the related-activities callback; an
     * empty collection shows an empty list.
     */
    override fun onSuccess(response: AnnotationsBySessionResponse?) {
        val annotations = arrayListOf<AnnotationCard>()
        response!!.coleccion.forEach {
            annotations.add(AnnotationResponseToAnnotationCard.turnInto(it))
        }
        (presenter.view as AnnotationsListView).showAnnotations(annotations)
    }

}
