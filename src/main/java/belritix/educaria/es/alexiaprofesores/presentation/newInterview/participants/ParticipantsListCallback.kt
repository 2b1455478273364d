/*
 * Forwards the participants request result to the presenter's view. Success is mapped to
 * presentation participants and failure to an Error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.participants

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ParticipantsListResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.ParticipantsListMapper

class ParticipantsListCallback(private val presenter: ParticipantsLoaderPresenter) : ResultCallback<ParticipantsListResponse> {
    override fun onError(response: ErrorResponse?) {
        presenter.view.showError(Error(response?.errorCode, response?.descripcion))
    }

    override fun onSuccess(response: ParticipantsListResponse?) {
        // A null body on success throws here.
        presenter.view.showParticipants(ParticipantsListMapper.turnInto(response!!))
    }

}
