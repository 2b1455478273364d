/*
 * Builds an employee-group post body from a selected receiver. The receiver's id becomes guid and
 * its role becomes rol, and no other field is set.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.EmployeeGroupPostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver

object ReceiverToEmployeeGroupPostBody {

    fun turnInto(receiver: Receiver): EmployeeGroupPostBody {
        val employeeGroupPostBody = EmployeeGroupPostBody()
        employeeGroupPostBody.guid = receiver.id
        employeeGroupPostBody.rol = receiver.role
        return employeeGroupPostBody
    }

}
