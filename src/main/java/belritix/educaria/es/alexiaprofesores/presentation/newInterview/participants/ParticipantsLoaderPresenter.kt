/*
 * Loads the interview participants for one student through a use case and sends the result through
 * ParticipantsListCallback to the attached view. attach must run before start.
 */
package belritix.educaria.es.alexiaprofesores.presentation.newInterview.participants

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.GetParticipantsUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.addReceivers.AddReceiversView

import android.content.Context

class ParticipantsLoaderPresenter(private val studentId: String) : ParticipantsPresenter {

    private lateinit var context: Context

    override fun attach(context: Context, view: AddReceiversView, repository: TeacherApiRequests) {
        this.context = context
        // The cast throws if the supplied view does not also implement ParticipantsView.
        this.view = view as ParticipantsView
        this.repository = repository
    }

    override fun start() {
        loadParticipants()
    }

    lateinit var view: ParticipantsView

    private lateinit var repository: TeacherApiRequests


    private fun loadParticipants() {
        val useCase = GetParticipantsUseCase(repository)
        // Throws if the user container holds no token.
        useCase.getParticipants(UserContainer.instance.token!!, studentId, ParticipantsListCallback(this))
    }

}
