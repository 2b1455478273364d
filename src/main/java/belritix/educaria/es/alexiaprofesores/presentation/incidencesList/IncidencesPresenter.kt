/*
 * Loads a student's evaluations for one educational programming and posts edited evaluations back.
 * attach must be called first, because both load and save read the lateinit repository, and
 * reading it before attach throws. Each call builds a new use case over the repository and hands
 * the result to a callback that receives this presenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.EvaluationsByStudentAndProgrammingUseCase
import belritix.educaria.es.alexiaprofesores.usecases.PostEvaluationUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.EvaluationsToEvaluationStudentSession
import belritix.educaria.es.alexiaprofesores.utils.AppConfig

import android.content.Context

class IncidencesPresenter(private val educationalProgrammingId : String) : EvaluationsListPresenter {

    /**
     * These are set only by attach. Of the three, only repository is read in this class.
     */
    lateinit var context: Context
    lateinit var view: EvaluationsListView
    lateinit var repository: TeacherApiRequests

    override fun attach(context: Context, view: EvaluationsListView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun loadStudentEvaluations(studentId: String) {
        val evaluationsByStudentAndProgrammingUseCase: EvaluationsByStudentAndProgrammingUseCase = EvaluationsByStudentAndProgrammingUseCase(repository)
        // The stored token is cast to String, so a null token throws before any request is made;
        // the two trailing nulls are passed as they stand.
        evaluationsByStudentAndProgrammingUseCase.loadEvaluationsByStudentAndProgramming(
            UserContainer.instance.token as String,
            educationalProgrammingId,
            studentId,
            AppConfig.apiVersion,
            null,
            null,
            EvaluationsLoadCallback(this)
        )
    }

    override fun saveEvaluations(studentsList: ArrayList<Student>, evaluationsList: List<Evaluation>) {
        // Merges the students and evaluations, tagged with this programming id, into one request
        // body before posting.
        var evaluationsWithStudent: EvaluationStudentSessionBody = EvaluationsToEvaluationStudentSession.turnInto(studentsList, evaluationsList,educationalProgrammingId)
        val postEvaluationUseCase = PostEvaluationUseCase(repository)
        postEvaluationUseCase.postEvaluation(evaluationsWithStudent, PostEvaluationCallback(this))
    }
}
