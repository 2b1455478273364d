/*
 * Callbacks that deliver either the loaded student tutors or an error to the screen;
 * AddUniReceiverFragment implements them.
 */
package belritix.educaria.es.alexiaprofesores.presentation.addReceivers

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentTutors

interface AddReceiversView : GenericMarker<AddReceiversPresenter> {
    fun showStudentTutors(studentTutors: StudentTutors)
    fun showError(error: Error)
}
