/*
 * Shared presenter behind BaseFragment. attach stores the context, view and repository and starts
 * a push token fetch. logout later sends that token through LoginByTokenUseCase and reports the
 * server's answer to the view as onLogoutDone or onLogoutFailed. attach must run before logout or
 * sendSupportEmail, because both read lateinit fields.
 */
package belritix.educaria.es.alexiaprofesores.presentation.base

import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import belritix.educaria.es.alexiaprofesores.presentation.model.TeacherProfile
import belritix.educaria.es.alexiaprofesores.usecases.LoginByTokenUseCase
import belritix.educaria.es.alexiaprofesores.utils.PushManager
import android.content.Context

class BasePresenterImpl() : ContextPresenterFactory {
    private lateinit var repository: TeacherApiRequests
    private lateinit var context: Context
    private lateinit var view: BaseView

    override fun attach(context: Context, view: BaseView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
        // Starts a token fetch on every attach. logout later reads that token through
        // PushManager.getToken.
        PushManager.fetchToken()
    }

    fun logout() {
        // Logs out on the server, sending the push token; either outcome then logs out locally.
        LoginByTokenUseCase(repository).logout(PushManager.token, object : ResultCallback<LoginResponse> {
            override fun onSuccess(result: LoginResponse?) {
                view.onLogoutDone()
            }

            override fun onError(response: ErrorResponse?) {
                view.onLogoutFailed()
            }
        })
    }

    /**
     * Delegates to PushManager with the context stored by attach.
     */
    fun sendSupportEmail(teacherProfile: TeacherProfile) {
        PushManager.sendSupportEmail(context, teacherProfile)
    }


}
