package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import android.content.Context

/**
 * The screen that shows a session's student incidences and an incidence summary.
 */
interface IncidencesListView : Presenter<Context, IncidencesListPresenter> {
    fun showStudentIncidences(studentsList: ArrayList<Student>, incidences: List<Incidence>, sessionDate: String, sessionId: String)
    fun showIncidenceSummary(title: String, subtitle: String, summary: String)
}
