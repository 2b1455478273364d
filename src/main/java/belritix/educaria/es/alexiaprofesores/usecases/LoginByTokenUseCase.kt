package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

class LoginByTokenUseCase(private val repository: TeacherApiRequests) {

    fun loginByToken(token: String?, listener: ResultCallback<in LoginResponse>) {
        // token may be null and is forwarded as is. Null handling is left to fetchTokenData.
        repository.fetchTokenData(token, LoginByTokenListenerAdapter(listener))
    }
}
