package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

class LoginByTokenUseCase(private val repository: TeacherApiRequests) {

    fun logout(pushToken: String?, listener: ResultCallback<in LoginResponse>) {
        // pushToken may be null and is forwarded as is. Null handling is left to repository.logout.
        repository.logout(pushToken, LoginByTokenListenerAdapter(listener))
    }
}
