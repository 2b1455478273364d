package belritix.educaria.es.alexiaprofesores.students

import android.view.View

/**
 * Forwards a tap on the row to the holder's adapterListener, passing what holder.adapterPosition returns.
 */
internal class StudentClickListener(private val holder: StudentViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapterListener.onAction(holder.adapterPosition)
    }
}
