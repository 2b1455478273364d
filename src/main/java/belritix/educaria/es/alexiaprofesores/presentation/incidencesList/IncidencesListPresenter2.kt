/*
 * Drives loading and saving of incidences. attach stores the context, view and repository. Each
 * later load or save builds a fresh use case over the stored repository and passes a callback that
 * holds this presenter. Because the callbacks read the presenter's view only when a result
 * arrives, the view in place at that moment is the one updated.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.IncidenceStudentSessionUseCase
import belritix.educaria.es.alexiaprofesores.usecases.IncidencesValuesUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.presentation.model.mappers.IncidencesToIncidenceStudentSession

import android.content.Context

class IncidencesListPresenter2 : IncidencesListContract {

    /**
     * These are set only in attach, so calling a load or save method or a callback before attach throws.
     */
    lateinit var view: IncidencesListView
    lateinit var repository: TeacherApiRequests
    lateinit var context: Context


    override fun attach(context: Context, view: IncidencesListView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }


    override fun loadIncidenceValues(studentId : String, sessionId : String, sessionDate : String) {
        val request = IncidencesValuesUseCase(repository)
        // The session token is cast to String, so a null token throws before any request is made.
        request.loadIncidencesValues(UserContainer.instance.token as String,studentId, sessionId, sessionDate, IncidencesLoadCallback(this))
    }

    override fun saveIncidences(studentsList: ArrayList<Student>, incidenceList: List<Incidence>, sessionId: String, sessionDate: String) {

        // The mapper combines the students, incidences, session id and date into one request
        // object, which is then posted in a single call.
        val studentSessionRequest = IncidencesToIncidenceStudentSession.turnInto(studentsList,incidenceList,sessionId, sessionDate)
        IncidenceStudentSessionUseCase(repository).postIncidenceStudentSession(studentSessionRequest, IncidenceSaveCallback(this))
    }

}
