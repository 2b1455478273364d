/*
 * Forwards a click to the holder's adapterListener with the holder's current position.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.incidence

import android.view.View

class RetryClickListener(private val host: IncidenceByStudentViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {

        host.adapterListener.onAction(host.position)

    }

}
