/*
 * Contract for the login form's presenter: a login without a center, plus copying the push token
 * to the clipboard.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

interface LoginFormPresenter : Presenter<Context, LoginFormView> {
    fun copyPushTokenToClipboard()
    fun login(appCode: String, nickname: String, password: String)

}
