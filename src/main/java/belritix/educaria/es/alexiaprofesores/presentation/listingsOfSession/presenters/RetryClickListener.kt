/*
 * Click listener that reports the owning holder's current adapter position to that holder's
 * adapter listener through onAction.
 */
package belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters

import android.view.View

internal class RetryClickListener(private val owner: AnnotationViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.adapterListener.onAction(owner.adapterPosition)
    }
}
