/*
 * Starts the download of one attachment through the fragment's presenter when that attachment's
 * card is clicked.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.presentation.model.Attachment

import android.view.View

internal class AttachmentClickListener(private val fragment: CommunicationDetailFragment,
                                       private val attachment: Attachment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val attachmentUrl = attachment.url
        // The download only starts when both the url and the name are present; otherwise the click
        // does nothing.
        if (attachmentUrl != null) {
            val attachmentTitle = attachment.name
            if (attachmentTitle != null) {
                fragment.presenter.downloadFile(attachmentUrl, attachmentTitle)
            }
        }
    }
}
