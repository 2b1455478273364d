package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.IncidencesListContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.IncidenceResponseToIncidence

/**
 * Callback for loading the incidences in the session from students list.
 */
class IncidencesResponseCallback(private val presenter: StudentsListPresenterImpl) : ResultCallback<IncidencesBySessionResponse> {

    /**
     * A null response or null collection still succeeds with an empty list, and that list replaces
     * any incidences stored earlier.
     */
    override fun onSuccess(response: IncidencesBySessionResponse?) {

        val incidencesList=ArrayList<Incidence>()

        response?.coleccion?.let{
            it.forEach{ incidenceResponse  ->
                incidencesList.add(IncidenceResponseToIncidence.turnInto(incidenceResponse))
            }
        }

        //Setting the incidences list to a singleton container
        IncidencesListContainer.instance.incidencesList = incidencesList

        // The view is told only after the container has been filled, so it can read the new list
        // from there.
        presenter.view.onIncidencesLoaded()
    }

    /**
     * Failures go to showIncidencesError, not the students error path. Both fields are null when
     * the error response is null.
     */
    override fun onError(response: ErrorResponse?) {
        val error= Error(response?.errorCode,response?.descripcion )
        presenter.view.showIncidencesError(error)
    }

}
