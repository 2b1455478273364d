package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

class LoginUseCase(private val repository: TeacherApiRequests) {

    fun login(
        appCode: String?,
        nickname: String?,
        password: String?,
        hashAppCode: String,
        centerId: Int?,
        versionCode: String?,
        pushToken: String?,
        requestType: Int,
        callback: ResultCallback<in LoginResponse>
    ) {
        // All eight values go to fetchEvaluationReport by position. Several share String? or Int?,
        // so a reorder compiles unnoticed. Only hashAppCode and requestType are non-null.
        repository.fetchEvaluationReport(
            appCode,
            nickname,
            password,
            hashAppCode,
            centerId,
            versionCode,
            pushToken,
            requestType,
            LoginListenerAdapter(callback)
        )
    }
}
