package belritix.educaria.es.alexiaprofesores.presentation.studentDetailList.documents

import android.view.View

/**
 * [DocumentClickListener] notifies the holder's adapter listener of the clicked item position
 */
class DocumentClickListener(private val holder: DocumentViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read when the click happens, so it follows the holder after it is
        // rebound or moved.
        holder.adapterListener.onAction(holder.adapterPosition)
    }

}
