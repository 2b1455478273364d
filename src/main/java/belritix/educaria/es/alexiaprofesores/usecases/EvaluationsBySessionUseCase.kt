package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class EvaluationsBySessionUseCase(private val repository: TeacherApiRequests) {

    /**
     * version, page and pageSize may be null and are passed through as given; results reach
     * the listener via an EvaluationsResponseListener wrapper.
     */
    fun loadEvaluationsBySession(
            token: String,
            guidProgramacionDidactica: String,
            version: String?,
            page: Int?,
            pageSize: Int?,
            listener: ResultCallback<in EvaluationsBySessionResponse>
    ) = TeacherApiRequests.instance.fetchEvaluationsByProgramacionDidactica(
        token, guidProgramacionDidactica, version, page, pageSize, EvaluationsResponseListener(listener))

}
