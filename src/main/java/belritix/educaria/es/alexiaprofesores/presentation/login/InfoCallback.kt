/*
 * First step of login. It takes the institution info, points the shared URLContainer at the
 * returned url, and asks the presenter for that institution's centers. Before the call it encodes
 * the password with SecurityUtils and takes the MD5 hash of the institution id as the check value.
 * AppConfig.apiVersion goes in the extraCode slot. A missing or blank url shows a connection error
 * with ErrorCode.NINETY_NINE, and unlike the later callbacks, neither path resets the URL.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetInfoResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.utils.SecurityUtils

class InfoCallback(val presenter: LoginFormPresenterImpl,
                   val appCode : String,
                   val nickname : String,
                   val password : String) : ResultCallback<GetInfoResponse> {
    override fun onSuccess(response: GetInfoResponse?) {
        // A null url falls back to "", so one blank check covers both cases. The response itself
        // is force-unwrapped.
        val data = response!!.url ?: ""
        if(!data.isBlank()){
            URLContainer.instance.url = data

            val institutionCode = response.idInstitucion.toString()
            // encodeValue's result is force-unwrapped when passed on, so a null there throws. From
            // here on, only the encoded password travels down the chain.
            val encodedPassword = SecurityUtils.encodeValue(password)
            presenter.fetchCenters(appCode,
                institutionCode,
                nickname,
                encodedPassword!!,
                SecurityUtils.md5Hash(response.idInstitucion.toString()),
                AppConfig.apiVersion)
        }else{
            presenter.view.showLoginError(Error(ErrorCode.NINETY_NINE.errorCode, presenter.context.getString(R.string.error_connection)))
        }
    }

    override fun onError(error: ErrorResponse?) {
        presenter.view.showLoginError(Error(error?.errorCode, error?.descripcion))
    }
}
