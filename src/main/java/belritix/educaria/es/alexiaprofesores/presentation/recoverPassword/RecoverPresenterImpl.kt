/*
 * Runs password recovery as two chained calls: a center-code lookup that yields an institution id
 * and a server URL, then the recovery request for that institution and email. Results come back
 * through ApiCallbacks.PasswordRecoveryListener. Its onSuccess forwards the server's message to
 * the view. Its onError also gathers every failure from the lookup stage and turns it into a
 * displayable Error. attach must run first, because every other method reads the lateinit context,
 * view and repository.
 */
package belritix.educaria.es.alexiaprofesores.presentation.recoverPassword

import belritix.educaria.es.alexiaprofesores.utils.backendEndpoint
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.data.ResultCallback
import belritix.educaria.es.alexiaprofesores.network.callbacks.ApiCallbacks
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.usecases.GetInfoUseCase
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetInfoResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PasswordRecoveryResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Error
import belritix.educaria.es.alexiaprofesores.common.recipient.error.ErrorCode

import android.content.Context

class RecoverPresenterImpl : RecoverPresenter, ApiCallbacks.PasswordRecoveryListener {

    // region Data

    private lateinit var context: Context
    private lateinit var view: RecoverView
    private lateinit var repository: TeacherApiRequests

    // endregion

    // region MVP

    override fun attach(context: Context, view: RecoverView, repository: TeacherApiRequests) {
        this.context = context
        this.view = view
        this.repository = repository
    }

    // endregion

    // region RecoverPresenter

    override fun requestRecovery(codigoApp: String, email: String) {
        // The shared URL is set to the backend endpoint for the lookup. The lookup then replaces
        // it with the URL it returns, so that URL is what the shared value holds when
        // recoverPassword runs.
        URLContainer.instance.url = context.backendEndpoint()

        fun handleInstitutionId(institutionId: Int?) {
            if (institutionId != null) {
                repository.recoverPassword(email, institutionId, this@RecoverPresenterImpl)
            } else {
                // A lookup that succeeds without an institution id is reported as a connection
                // error under code NINETY_NINE.
                onError(ErrorResponse(ErrorCode.NINETY_NINE.errorCode, context.getString(R.string.error_connection)))
            }
        }

        fetchInstitutionId(codigoApp, ::handleInstitutionId)
    }

    // endregion

    // region PasswordRecoveryCallback

    override fun onSuccess(response: PasswordRecoveryResponse) {
        view.showEmailSent(response.mensaje)
    }

    override fun onError(error: ErrorResponse) {
        // A non-empty server description wins, and a blank one such as a single space still counts
        // as non-empty. Otherwise the code picks a fixed message. For example, code 5 with no
        // description gives the unknown-error text ending in "5: ".
        val alexiaError: Error = if (!error.descripcion.isNullOrEmpty()) {
            Error(code = error.errorCode, description = error.descripcion)
        } else {
            when(error.errorCode) {
                1 -> Error(code = error.errorCode, description = "Código de institución no válido")
                2 -> Error(code = error.errorCode, description = "No se ha encontrado instalación para la institución")
                else -> {
                    Error(code = error.errorCode, description = "Error desconocido con el código de institución, error: ${error.errorCode}: ")
                }
            }
        }
        view.showError(alexiaError)
    }

    // endregion

    // region Use Cases

    private fun fetchInstitutionId(centerCode: String, callback: (Int?) -> Unit) {
        // A new use case is built for each request around the attached repository.
        val getInfoUseCase = GetInfoUseCase(repository)
        getInfoUseCase.getInfo(centerCode, object : ResultCallback<GetInfoResponse> {

            override fun onSuccess(response: GetInfoResponse?) {
                // A null response and a missing or blank url both end up here, even when an
                // institution id is present.
                if (response != null && response.url?.isNotBlank() == true) {
                    URLContainer.instance.url = response.url
                    callback(response.idInstitucion)
                } else {
                    // This call resolves to the anonymous callback's own onError, which forwards
                    // to the presenter's onError.
                    onError(ErrorResponse(ErrorCode.NINETY_NINE.errorCode, context.getString(R.string.error_connection)))
                }
            }

            override fun onError(response: ErrorResponse?) {
                // Copies the code and description into a fresh ErrorResponse before handing it to
                // the presenter's onError.
                val errorResponse = ErrorResponse(response!!.errorCode, response.descripcion)
                this@RecoverPresenterImpl.onError(errorResponse)
            }

        })
    }

    // endregion
}
