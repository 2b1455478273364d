package belritix.educaria.es.alexiaprofesores.usecases

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsByStudentAndEdProgrammingResponse
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests

class EvaluationsByStudentAndProgrammingUseCase(private val repository: ApiCallbacks) {

    /**
     * Requests one student's evaluations within an educational programming. version, page and
     * pageSize may be null and are passed as given; results reach the listener through
     * EvaluationsByStudentUseCase.
     */
    fun loadEvaluationsByStudentAndProgramming(
            token: String,
            educationalProgrammingId: String,
            studentId: String,
            version: String?,
            page: Int?,
            pageSize: Int?,
            listener: ResultCallback<in EvaluationsByStudentAndEdProgrammingResponse>
    ) = TeacherApiRequests.instance.fetchStudentAnswersByProgramacionDidactica(
            token,
            educationalProgrammingId,
            studentId,
            version,
            page,
            pageSize,
            EvaluationsByStudentUseCase(listener)
    )
}
