/*
 * Handles the server's answer to a center login. On success it copies the profile fields and the
 * token into the shared UserContainer and sets the application language from the profile. It then
 * builds a User from those values plus the URL, app code, center id and center name, and stores it
 * through the presenter's context. Last, it asks the view to open the main screen. On error it
 * wraps the code and description in an Error and hands it to the view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.recipient.Language
import belritix.educaria.es.alexiaprofesores.utils.storeUser
import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.User

class LoginCallback(private val presenter: LoginPresenterImpl,
                    private val centerId: Int?,
                    private val password: String?) : ResultCallback<LoginResponse> {
    override fun onSuccess(response: LoginResponse?) {
        val centerName = response?.centroNombre
        UserContainer.instance.language = response?.perfil?.idioma
        UserContainer.instance.nickname = response?.perfil?.nombreUsuario
        UserContainer.instance.password = password
        UserContainer.instance.token = response?.token
        UserContainer.instance.isPinEnabled = response?.perfil?.isPinEnabled
        val application = AlexiaTeacherApplication.instance
        // The !! throws when the response has no language, so the user is then neither stored nor
        // sent to the main screen.
        application?.language = Language.fromIndex(UserContainer.instance.language!!)

        // Most fields are read back from UserContainer just after being set; url and appCode come
        // from earlier state that this callback does not set.
        val user = User(
                token = UserContainer.instance.token,
                idioma = UserContainer.instance.language,
                nickname = UserContainer.instance.nickname,
                url = URLContainer.instance.url,
                appCode = UserContainer.instance.appCode,
                password = password,
                isPinEnabled = UserContainer.instance.isPinEnabled,
                idCentro = centerId,
                nombreCentro = centerName)
        presenter.context.storeUser(user)
        presenter.view.navigateToMain()
    }

    override fun onError(response: ErrorResponse?) {
        val error = Error(code = response?.errorCode,
                description = response?.descripcion)
        presenter.view.showError(error)
    }
}
