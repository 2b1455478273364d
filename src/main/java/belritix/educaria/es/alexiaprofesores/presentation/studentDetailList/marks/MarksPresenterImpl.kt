/*
 * Loads one student's marks for the view. attach stores the context, view and repository, then
 * start runs a fetch with the stored user token and the student id. Results return through a
 * MarksResponseCallback, which calls the view directly.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.marks

import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.StudentMarksFetcher

import android.content.Context

class MarksPresenterImpl(private val studentId: String): MarksPresenter {

    lateinit var view: MarksView
    private lateinit var context: Context
    private lateinit var repository: TeacherApiRequests

    override fun attach(context: Context, view: MarksView,
                        repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    override fun start() {
        fetchMarks()
    }

    fun fetchMarks() {
        val usecase = StudentMarksFetcher(repository)
        // Throws if no token is stored, so this must run after the user has logged in.
        val token = UserContainer.instance.token!!
        usecase.fetchStudentMarks(token, studentId, MarksResponseCallback(this))
    }

}
