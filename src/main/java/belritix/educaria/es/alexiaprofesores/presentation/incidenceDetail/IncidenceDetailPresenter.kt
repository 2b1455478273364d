package belritix.educaria.es.alexiaprofesores.presentation.incidenceDetail

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

interface IncidenceDetailPresenter: Presenter<Context,IncidenceDetailView> {

    fun justifyIncidence()

    /**
     * Invoked by the fragment when the delete confirmation returns RESULT_OK.
     */
    fun deleteIncidence()

}
