/*
 * On click, asks the fragment's presenter to download the stored attachment, passing its url and
 * name.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import belritix.educaria.es.alexiaprofesores.presentation.model.Attachment
import android.view.View

/**
 * Open listener.
 */
internal class AttachmentOpenListener(private val fragment: ActivitySubentityDetailFragment, private val attachment: Attachment)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        val url = attachment.url
        // Nothing happens if the url or the name is null, or if the fragment has no presenter.
        if (url != null) {
            val name = attachment.name
            if (name != null) {
                fragment.presenter?.downloadAttachment(url, name)
            }
        }
    }
}
