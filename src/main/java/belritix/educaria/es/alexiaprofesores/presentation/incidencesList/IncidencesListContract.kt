package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import android.content.Context

/**
 * What the incidences list screen asks of its presenter: a student's saved answers and the
 * sending of the selected incidences.
 */
interface IncidencesListContract {
    fun attach(context: Context, view: IncidencesListView, repository: TeacherApiRequests)
    fun loadIncidenceValues(studentId: String, sessionId: String, sessionDate: String)
    fun saveIncidences(studentsList: ArrayList<Student>, incidenceList: List<Incidence>, sessionId: String, sessionDate: String)
}
