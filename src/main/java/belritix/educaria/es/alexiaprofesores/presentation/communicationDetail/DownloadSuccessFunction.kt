/*
 * Function object that passes a downloaded response body to the presenter's handleDownloadSuccess,
 * for use as a success callback.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import okhttp3.ResponseBody

internal class DownloadSuccessFunction(private val presenter: CommunicationDetailPresenterImpl) : (ResponseBody) -> Unit {
    override fun invoke(success: ResponseBody) {
        presenter.handleDownloadSuccess(success)
    }

}
