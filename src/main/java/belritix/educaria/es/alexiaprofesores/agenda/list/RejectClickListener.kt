package belritix.educaria.es.alexiaprofesores.agenda.list

import android.view.View

class RejectClickListener (private val holder: InterviewViewHolder) : View.OnClickListener {

    /**
     * Reads the position at click time, not bind time. It can be RecyclerView.NO_POSITION (-1)
     * while the holder is not laid out.
     */
    override fun onClick(v: View?) {
        holder.adapterListener.onSecond(holder.adapterPosition)
    }
}
