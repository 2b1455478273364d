package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.recipient.Language
import belritix.educaria.es.alexiaprofesores.common.utils.storeUser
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
        UserContainer.getInstance().language = response?.perfil?.idioma
        UserContainer.getInstance().nickname = response?.perfil?.nombreUsuario
        UserContainer.getInstance().password = password
        UserContainer.getInstance().token = response?.token
        UserContainer.getInstance().isPinEnabled = response?.perfil?.isPinEnabled
        val application = AlexiaTeacherApplication.getInstance()
        application?.setComponent(Language.fromIndex(UserContainer.getInstance().language!!))

        val user = User(
                token = UserContainer.getInstance().token,
                language = UserContainer.getInstance().language,
                nickname = UserContainer.getInstance().nickname,
                url = URLContainer.getInstance().url,
                codInstitucion = UserContainer.getInstance().appCode,
                password = password,
                pinEnabled = UserContainer.getInstance().isPinEnabled,
                centerId = centerId,
                centerName = centerName)
        presenter.context.storeUser(user)
        presenter.view.navigateToMain()
    }

    override fun onError(response: ErrorResponse?) {
        val error = Error(errorCode = response?.errorCode,
                description = response?.descripcion)
        presenter.view.showError(error)
    }
}
