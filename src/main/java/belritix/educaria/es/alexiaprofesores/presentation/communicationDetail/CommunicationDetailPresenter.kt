/*
 * Presenter contract for the communication detail screen; it adds downloading an attachment by url
 * and file name to the base presenter.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter

import android.content.Context

interface CommunicationDetailPresenter : Presenter<Context, CommunicationDetailView> {

    fun downloadFile(urlFile: String, fileName: String)
}
