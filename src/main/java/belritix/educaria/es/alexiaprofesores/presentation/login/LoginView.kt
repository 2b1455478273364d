/*
 * Callbacks the center-step presenter uses: open the main screen after a stored login, or show an
 * error.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface LoginView : GenericMarker<LoginPresenter> {
    fun navigateToMain()
    fun showError(error: Error?)
}
