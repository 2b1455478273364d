/*
 * Works like AttachmentDeleteListener: each click hands the stored CardView to the fragment's
 * deleteAttachmentFile, whatever view raised the click.
 */
package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.support.v7.widget.CardView
import android.view.View

/**
 * Delete listener.
 */
internal class AttachmentDeleteListener2(private val fragment: ActivitySubentityDetailFragment, private val cardView: CardView)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.deleteAttachmentFile(cardView)
    }
}
