/*
 * Last step of login. On success it copies the profile, token, app code and password into the
 * UserContainer singleton, switches the app language, saves a User built from those values and
 * opens the main screen. On error it resets URLContainer to the default backend and reports
 * through showError, not the center-error view.
 */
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
import belritix.educaria.es.alexiaprofesores.utils.storeUser

/**
 * centerId and appCode come from loginWithCenter. The password is the encoded value first produced
 * in InfoCallback.
 */
class LoginCallback2(private val presenter: LoginFormPresenterImpl,
                        private val centerId : Int,
                        private val password : String,
                        private val appCode : String) : ResultCallback<LoginResponse> {
    override fun onSuccess(response: LoginResponse?) {
        // Every read uses a safe call, so a null response only nulls these fields; the forced
        // language lookup further down then throws.
        val centerName = response?.centroNombre

        // The container has to be filled first because the User below is built by reading back
        // from it.
        UserContainer.instance.language = response?.perfil?.idioma
        UserContainer.instance.nickname = response?.perfil?.nombreUsuario
        UserContainer.instance.password = password
        UserContainer.instance.token = response?.token
        UserContainer.instance.appCode = appCode
        UserContainer.instance.isPinEnabled = response?.perfil?.isPinEnabled

        // Update the app language
        AlexiaTeacherApplication.instance?.language = Language.fromIndex(UserContainer.instance.language!!)

        // The url comes from URLContainer, which still holds the institution URL set by
        // InfoCallback.
        val user = User(UserContainer.instance.token,
            UserContainer.instance.language,
            UserContainer.instance.nickname,
            URLContainer.instance.url,
            UserContainer.instance.appCode,
            password,
            UserContainer.instance.isPinEnabled,
            centerId,
            centerName
        )

        // The user is saved before navigation, so the main screen runs after the store call.
        presenter.context.storeUser(user)
        presenter.view.navigateToMain()

    }

    override fun onError(error: ErrorResponse?) {
        // Reset to the default backend for the next request
        URLContainer.instance.url = presenter.context.backendEndpoint()

        presenter.view.showError(Error(error?.errorCode, error?.descripcion))
    }


}
