/*
 * Row holder for the list footer, which shows a loading spinner while the next page of incidences
 * is fetched. tintFooterProgress colours that spinner with the app's primary colour.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds

import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun tintFooterProgress() {

        val progressBar: ProgressBar = itemView.findViewById(ViewIds.footerProgressBar)
        val progressDrawable = progressBar.indeterminateDrawable
        // MULTIPLY blends the primary colour with the drawable's existing pixels, so transparent
        // areas stay transparent.
        progressDrawable.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)

    }

}
