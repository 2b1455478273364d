/*
 * View contract the presenter drives: showError reports failures and showEmailSent shows the
 * server's message; both accept null.
 */
package belritix.educaria.es.alexiaprofesores.presentation.recoverPassword

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker
import belritix.educaria.es.alexiaprofesores.presentation.model.Error

interface RecoverView : GenericMarker<RecoverPresenter> {

    // region UI

    fun showError(error: Error?)

    // endregion

    // region Data

    fun showEmailSent(email: String?)

    // endregion

}
