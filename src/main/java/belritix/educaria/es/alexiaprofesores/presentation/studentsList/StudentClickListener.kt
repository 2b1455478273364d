package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import android.view.View

/**
 * OnClickListener for rows in the students list.
 */
internal class StudentClickListener(private val holder: StudentViewHolder2) : View.OnClickListener {

    override fun onClick(view: View) {
        // Does nothing when the holder has no presenter. The value sent is read from the holder at
        // click time, not when the row was bound.
        holder.presenter?.onAction(holder.adapterPosition)
    }

}
