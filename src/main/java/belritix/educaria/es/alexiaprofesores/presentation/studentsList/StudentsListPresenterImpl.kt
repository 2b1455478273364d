package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.ConfirmListUseCase
import belritix.educaria.es.alexiaprofesores.usecases.IncidencesBySessionUseCase
import belritix.educaria.es.alexiaprofesores.usecases.StudentsBySessionUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.ConfirmList
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import android.content.Context

/**
 * Presenter of the students list.
 */
class StudentsListPresenterImpl : StudentsListView {

    /**
     * Set only by attach. Calling a show method before attach throws when these properties are
     * read.
     */
    lateinit var context: Context
    lateinit var view: StudentsListView2

    lateinit var repository: TeacherApiRequests

    /**
     * Throws if no user token is stored. The pin parameter is a separate value sent along with
     * the stored token.
     */
    override fun confirmRollCall(sessionId: String, sessionDate: String, pin: String?) {
        //Confirm the list of students
        val confirmList = ConfirmList(UserContainer.instance.token!!, sessionId, sessionDate, pin)
        ConfirmListUseCase(repository).postConfirmList(confirmList, PostResponseCallback(this))
    }

    /**
     * The cast throws when no token is stored.
     */
    override fun loadStudents(guidSubject: String, date: String) {
        //Get the token of the session
        val token = UserContainer.instance.token as String
        //Load students of the BLOCK in SESSION
        StudentsBySessionUseCase(repository).execute(token, guidSubject, date, null, null, StudentsResponseCallback(this))
    }

    /**
     * Loads the session's incidences into the shared container. The view hears back through
     * onIncidencesLoaded.
     */
    override fun loadIncidences(guidSession: String) {
        val token = UserContainer.instance.token as String
        IncidencesBySessionUseCase(repository).loadIncidencesBySession(token, guidSession, IncidencesResponseCallback(this))
    }

    /**
     * Must run before any show method. Callbacks read view from this presenter when a response
     * arrives, so a later attach redirects pending results.
     */
    override fun attach(context: Context, view: StudentsListView2, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }
}
