package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

class LoginUseCase(private val repository: TeacherApiRequests) {

    fun login(
        codInstitucion: String?,
        nickname: String?,
        password: String?,
        check: String,
        centerId: Int?,
        versionCode: String?,
        pushToken: String?,
        so: Int,
        callback: ResultCallback<in LoginResponse>
    ) {
        // All eight values go to repository.login by position. Several share String? or Int?,
        // so a reorder compiles unnoticed. Only check and so are non-null.
        repository.login(
            codInstitucion,
            nickname,
            password,
            check,
            centerId,
            versionCode,
            pushToken,
            so,
            LoginListenerAdapter(callback)
        )
    }
}
