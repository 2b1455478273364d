package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse

class LoginUseCase(private val repository: TeacherApiRequests) {

    fun login(
        token: String?,
        codigo_app: String?,
        username: String?,
        check: String,
        registration_token: Int?,
        device_id: String?,
        device_name: String?,
        app_version: Int,
        listener: ResultCallback<in LoginResponse>
    ) {
        // All eight values go to fetchEvaluationReport by position. Several share String? or Int?,
        // so a reorder compiles unnoticed. Only check and app_version are non-null.
        repository.fetchEvaluationReport(
            token,
            codigo_app,
            username,
            check,
            registration_token,
            device_id,
            device_name,
            app_version,
            LoginListenerAdapter(listener)
        )
    }
}
