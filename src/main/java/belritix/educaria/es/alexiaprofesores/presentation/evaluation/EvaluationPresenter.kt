/*
 * Turns evaluation screen requests into use case calls, building a fresh use case on the shared
 * repository for each request. Results come back asynchronously through callback objects that hold
 * this presenter and forward to its view. The educational programming id fixed at construction
 * scopes both loading and saving.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.usecases.EvaluationsByStudentAndProgrammingUseCase
import belritix.educaria.es.alexiaprofesores.usecases.PostEvaluationUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.EvaluationsToEvaluationStudentSession

class EvaluationPresenter(val view: EvaluationView, private val repository: ApiCallbacks, private val educationalProgrammingId: String): EvaluationListener {

    override fun loadEvaluations(studentId: String) {
        // API CALL
        val useCase = EvaluationsByStudentAndProgrammingUseCase(repository)

        // The cached token must already be set: casting a null token to String throws before any
        // request is made.
        useCase.loadEvaluationsByStudentAndProgramming(UserContainer.instance.token as String,
            educationalProgrammingId, studentId, AppConfig.apiVersion, null, null, EvaluationsLoadCallback(this))
    }

    override fun saveEvaluations(studentsList: ArrayList<Student>, evaluationsList: List<Evaluation>) {
        // API CALL
        val requestBody = EvaluationsToEvaluationStudentSession.turnInto(studentsList, evaluationsList, educationalProgrammingId)
        val useCase = PostEvaluationUseCase(repository)

        useCase.postEvaluation(requestBody, EvaluationSaveCallback(this))
    }

}
