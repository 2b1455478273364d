package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.utils.backendEndpoint
import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.User
import belritix.educaria.es.alexiaprofesores.recipient.Language
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.common.utils.storeUser

/**
 * Last login step. Fills the session singleton, persists the user and opens the main screen.
 */
class LoginCallback2(private val presenter: LoginPresenter2,
                        private val centerId : Int,
                        private val password : String,
                        private val appCode : String) : ResultCallback<LoginResponse> {
    override fun onSuccess(response: LoginResponse?) {
        val centerName = response?.centroNombre

        // These fields must be set before User is built below, which reads them back from the
        // container.
        UserContainer.getInstance().language = response?.perfil?.idioma
        UserContainer.getInstance().nickname = response?.perfil?.nombreUsuario
        UserContainer.getInstance().password = password
        UserContainer.getInstance().token = response?.token
        UserContainer.getInstance().appCode = appCode
        UserContainer.getInstance().isPinEnabled = response?.perfil?.isPinEnabled

        // Update the app language
        AlexiaTeacherApplication.instance?.setComponent(Language.fromIndex(UserContainer.getInstance().language!!))

        val user = User(UserContainer.getInstance().token,
            UserContainer.getInstance().language,
            UserContainer.getInstance().nickname,
            URLContainer.getInstance().url,
            UserContainer.getInstance().appCode,
            password,
            UserContainer.getInstance().isPinEnabled,
            centerId,
            centerName
        )

        // Persist before navigating so the main screen finds a stored user.
        storeUser(presenter.context, user)
        presenter.view.navigateToMain()

    }

    override fun onError(error: ErrorResponse?) {
        // Reset to the default backend for the next request
        URLContainer.getInstance().url = presenter.context.backendEndpoint()

        presenter.view.showError(Error(error?.errorCode, error?.descripcion))
    }


}
