/*
 * Loads the tutors of one student for the add-receivers screen. attach stores the view, repository
 * and context and must run before start, which hands the request to GetStudentTutorsUseCase with a
 * ReceiversCallback that reports back through the stored view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.GetStudentTutorsUseCase
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseStudent
import android.content.Context

class AddReceiversPresenterImpl (val student: BaseStudent): AddReceiversPresenter {

    /**
     * Public because ReceiversCallback reads it to deliver results.
     */
    lateinit var view: AddReceiversView
    private lateinit var repository: TeacherApiRequests
    private lateinit var context: Context

    override fun attach(context: Context, view: AddReceiversView,
                        repository: TeacherApiRequests
    ) {
        this.view = view
        this.repository = repository
        this.context = context
    }

    override fun start() {
        loadStudentTutors()
    }

    private fun loadStudentTutors() {
        // The token and studentId are forced non-null, so a missing value throws before any
        // request is made.
        GetStudentTutorsUseCase(repository).execute(
            UserContainer.instance.token!!,
            student.studentId!!,
            "1",
            null,
            null,
            ReceiversCallback(this)
        )
    }
}
