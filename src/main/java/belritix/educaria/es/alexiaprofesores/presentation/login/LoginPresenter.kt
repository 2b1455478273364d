/*
 * Contract for the center-step presenter: log in with credentials plus a chosen center id, all
 * nullable.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

interface LoginPresenter : Presenter<Context, LoginView> {
    fun login(appCode: String?, nickname: String?, password: String?, centerId: Int?)
}
