/*
 * Callbacks the presenter uses to hand the students fragment its load results for students and
 * incidences, roll-call failures and a passed roll call.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

interface StudentsListView2 : GenericMarker<StudentsListView> {
    fun showStudents(studentsList: ArrayList<Student>)

    fun showStudentsError(error: Error)

    fun onIncidencesLoaded()

    fun showIncidencesError(error: Error)

    fun showRollCallError(error: Error)

    fun onRollCallPassed()

}
