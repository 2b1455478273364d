/*
 * Callbacks a session-detail screen implements to show the outcome of create, update and delete
 * requests. It has separate error paths for saving, deleting and other failures.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface SubentityDetailSessionView:GenericMarker<SubentityDetailSessionPresenter> {

    fun showDeleteSuccess()

    fun showCreateSuccess()

    fun showError(error:Error)

    fun showDeleteError(error:Error)

    fun showUpdateSuccess()

    fun showSaveError(error:Error)
}
