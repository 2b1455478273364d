/*
 * Holds the list's footer view and recolors its indeterminate progress bar with the app's primary
 * color.
 */
package belritix.educaria.es.alexiaprofesores.communications

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    public fun tintProgressBar() {
        // The footer layout must contain this id, because a missing view fails against the
        // non-null declaration.
        val progressBar: ProgressBar = itemView.findViewById(ViewIds.footerProgressBar)
        // MULTIPLY blends the color into the drawable's own pixels, so transparent areas stay
        // transparent.
        progressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary),
                PorterDuff.Mode.MULTIPLY
        )
    }
}
