/*
 * Wraps a list row that holds the ViewIds.footerProgressBar. tintProgressBar recolours that bar's
 * indeterminate drawable with colorPrimary, using PorterDuff MULTIPLY, so the colour is multiplied
 * into the drawable's own pixels.
 */
package belritix.educaria.es.alexiaprofesores.students

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun tintProgressBar() {
        val progressBar = itemView.findViewById<ProgressBar>(ViewIds.footerProgressBar)
        val drawable = progressBar.indeterminateDrawable
        val color = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }
}
