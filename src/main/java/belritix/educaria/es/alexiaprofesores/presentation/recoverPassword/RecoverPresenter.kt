/*
 * Password recovery presenter contract: attach through the base Presenter, then call
 * requestRecovery with a center code and an email.
 */
package belritix.educaria.es.alexiaprofesores.presentation.recoverPassword

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface RecoverPresenter : Presenter<Context, RecoverView> {

    // region Actions

    fun requestRecovery(centerCode: String, email: String)

    // endregion

}
