/*
 * Performs the login for a chosen center. attach stores the context, view and repository and
 * starts a push-token fetch. login then hands the credentials and the center id to LoginUseCase,
 * with a LoginCallback that reports back through this presenter's view.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.utils.PushManager
import belritix.educaria.es.alexiaprofesores.utils.SecurityUtils
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.LoginUseCase
import android.content.Context

class LoginPresenterImpl : LoginPresenter {
    /**
     * attach must run before login, because both login and LoginCallback read these lateinit
     * fields.
     */
    override fun attach(context: Context, view: LoginView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
        PushManager.fetchToken()
    }


    override fun login(appCode: String?, nickname: String?, password: String?, centerId: Int?) {
        val useCase = LoginUseCase(repository)
        useCase.login(
                appCode,
                nickname,
                password,
                SecurityUtils.md5Hash(appCode.toString()),
                centerId,
                AppConstants.apiVersion,
                PushManager.token,
                requestType,
                LoginCallback(this, centerId, password))
    }

    lateinit var context: Context
    lateinit var view: LoginView
    lateinit var repository: TeacherApiRequests
    private val requestType = 1
}
