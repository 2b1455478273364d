/*
 * Runs the login as a chain of asynchronous steps: login starts GetInfoUseCase with InfoCallback,
 * which calls fetchCenters, whose CentersCallback calls loginWithCenter, whose LoginCallback2
 * finishes the session. Each step makes a new use case on the shared repository. attach must run
 * before login, because the lateinit context, view and repository are read here and by every
 * callback.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.GetCentersUseCase
import belritix.educaria.es.alexiaprofesores.usecases.GetInfoUseCase
import belritix.educaria.es.alexiaprofesores.usecases.LoginUseCase
import belritix.educaria.es.alexiaprofesores.utils.PushManager
import android.content.Context

/**
 * Presentador del login: obtiene la información de la institución, sus centros e inicia la sesión
 */
class LoginFormPresenterImpl : LoginFormPresenter {

    /**
     * Always 1. CentersCallback passes it as the version argument of loginWithCenter.
     */
    val version : Int = 1

    lateinit var context : Context
    lateinit var view : LoginFormView
    lateinit var repository: TeacherApiRequests

    override fun attach(context : Context, view: LoginFormView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository


        // The token is requested here; CentersCallback later reads PushManager.token, which may
        // still be null when the login runs.
        PushManager.fetchToken()
    }

    override fun copyPushTokenToClipboard() {
        PushManager.copyTokenToClipboard(context)
    }

    override fun login(codigoApp: String, nickname: String, password: String) {
        GetInfoUseCase(repository).getInfo(codigoApp, InfoCallback(this, codigoApp, nickname, password))
    }

    /**
     * By the time this is called, password is already encoded and check is the hashed institution
     * id.
     */
    fun fetchCenters(codigoApp : String, codInstitucion : String, nickname : String, password : String, check: String, extraCode : String?) {
        GetCentersUseCase(repository).execute(codInstitucion, nickname, password, check, extraCode, CentersCallback(this, codigoApp, codInstitucion, nickname, password, check, extraCode))
    }

    /**
     * The plain idCentro is given to LoginCallback2 so it can be stored with the user.
     */
    fun loginWithCenter(codigoApp : String, codInstitucion : String, nickname : String, password : String, check : String, idCentro : Int, extraCode: String?, idPush : String?, version : Int){
        LoginUseCase(repository).login(codInstitucion, nickname, password, check, idCentro, extraCode, idPush, version, LoginCallback2(this, idCentro, password, codigoApp) )

    }

}
