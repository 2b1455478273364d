/*
 * Callbacks the form presenter uses to report results: a Login whose centers can be chosen, a move
 * to the main screen, or an error of the general, login or center kind.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Login

interface LoginFormView : GenericMarker<LoginFormPresenter> {
    fun showCenters(loginResult: Login)
    fun navigateToMain()

    fun showError(error: Error)

    fun showLoginError(error: Error)

    fun showCenterError(error: Error)
}
