package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.ParticipantsListResponse

class GetParticipantsUseCase(
    private val repository: TeacherApiRequests
) {

    fun getParticipants(
        token: String,
        studentId: String,
        listener: ResultCallback<in ParticipantsListResponse>
    ) {
        // fetchParticipants takes a ParticipantsListCallback, hence the adapter. token and
        // studentId are both Strings, so keep their order.
        repository.fetchParticipants(
            token,
            studentId,
            ParticipantsListListenerAdapter(listener)
        )
    }
}
