/*
 * Loads evaluations and students for a didactic programme by building a use case over the attached
 * repository on each call and handing results to callbacks constructed with this presenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList.presenter

import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.EvaluationsBySessionUseCase
import belritix.educaria.es.alexiaprofesores.usecases.StudentsByProgramacionDidacticaFetcher
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import android.content.Context

class StudentsListPresenter2(private val sessionId: String,
                             private val guidProdDidactica: String,
                             private val guidAsignatura: String,
                             private val date: String) : StudentsListPresenter {
    override fun loadEvaluations(guidProgramacionDidactica: String) {
        // repository is lateinit, so calling this before attach throws
        // UninitializedPropertyAccessException.
        val evaluationsUseCase = EvaluationsBySessionUseCase(repository)
        // The stored token is cast to a non-null String, so a missing token throws before any
        // request starts; the same holds in loadStudents.
        evaluationsUseCase.loadEvaluationsBySession(UserContainer.instance.token as String, guidProgramacionDidactica,
                AppConstants.apiVersion, null, null, EvaluationsCallback(this))
    }

    override fun loadStudents(DidacticProgramId: String) {
        val studentsByProgramacionDidacticaFetcher = StudentsByProgramacionDidacticaFetcher(repository)
        studentsByProgramacionDidacticaFetcher.fetchStudentsByProgramacionDidactica(UserContainer.instance.token as String, DidacticProgramId,
                AppConstants.apiVersion, null, null, StudentsCallback(this))
    }

    lateinit var context: Context
    lateinit var view: StudentsListView
    lateinit var repository: TeacherApiRequests
    /**
     * Must run before either load method; calling it again replaces all three collaborators for
     * later loads.
     */
    override fun attach(context: Context, view: StudentsListView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }
}
