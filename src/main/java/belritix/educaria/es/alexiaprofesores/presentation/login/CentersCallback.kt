/*
 * Handles the list of centers returned for an institution and picks one of three outcomes: an
 * error when the list is empty, a center picker when there are several, or a direct login when
 * there is exactly one. The presenter's fetchCenters builds it and passes in the credentials, the
 * check value and extraCode, so the single-center path can call loginWithCenter without asking the
 * user again. Errors reset the shared URLContainer url before the view is told.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.utils.backendEndpoint
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetCentersResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Center
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.presentation.model.Login
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.PushManager

class CentersCallback(val presenter: LoginFormPresenterImpl,
                      val appCode : String,
                      val institutionCode: String,
                      val nickname : String,
                      val password : String,
                      val check : String,
                      val extraCode: String?): ResultCallback<GetCentersResponse> {
    override fun onSuccess(response: GetCentersResponse?) {
        // Both the response and its coleccion are force-unwrapped, so a null response or list
        // throws here and never reaches onError.
        val data = response!!.coleccion!!

        // No center is shown as the server's "object not found" error; one center logs straight in.
        if (data.isEmpty()) {
            // Sending the empty case through onError means it also resets the backend URL.
            onError(ErrorResponse(26, null))
        } else if(data.size > 1){
            // Several centers, so we must show a center selection
            val centers = ArrayList<Center>()
            // Only this path stores the app code in UserContainer. On the single-center path it
            // goes to LoginCallback2, which stores it on success.
            UserContainer.instance.appCode = appCode

            data.forEach { center ->
                centers.add(Center(center.idCentro, center.nombreCentro))
            }

            // The password here is the encoded one from InfoCallback. Neither check nor extraCode
            // goes into Login.
            val loginData = Login(institutionCode, nickname, password, centers)
            presenter.view.showCenters(loginData)

        }else{
            // Single center so we can continue with login
            presenter.loginWithCenter(appCode,
                institutionCode,
                nickname,
                password,
                check,
                data[0].idCentro,
                extraCode,
                PushManager.token,
                presenter.version)
        }
    }

    override fun onError(error: ErrorResponse?) {
        // Reset to the default backend for the next request
        URLContainer.instance.url = presenter.context.backendEndpoint()

        // A null error gives an Error with a null code and a null description.
        presenter.view.showCenterError(Error(error?.errorCode, error?.descripcion))
    }
}
