/*
 * Fills one row of the students list with the student's name, a badge and a round profile picture,
 * and sends row clicks back to the listener. bind is the entry point: it sets a
 * StudentClickListener, then runs bindIncidences and loadImage, which look up their child views by
 * id on every bind. Holders are reused for other rows, so every branch sets the badge visibility
 * itself and leaves nothing from an earlier student.
 */
package belritix.educaria.es.alexiaprofesores.presentation.studentsList

import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.Student
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * ViewHolder for the students list
 */
open class StudentViewHolder2(itemView: View, val presenter: IntListener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * The badge shows the incidence count when it is above zero, otherwise the evaluation,
     * otherwise nothing. Example: count 0 and evaluation "7" give "7" with
     * AppConstants.spaceSeparator on each side.
     */
    private fun bindIncidences(student : Student){
        //bind incidences
        //If the student has new incidences this session show them if he doesn't show the qualification
        if (student.incidentsNumberThisSession != null && student.incidentsNumberThisSession!! >0){
            itemView.findViewById<TextView>(ViewIds.studentIncidencesNumTextView).text =  student.incidentsNumberThisSession.toString()
            itemView.findViewById<TextView>(ViewIds.studentIncidencesNumTextView).visibility= View.VISIBLE
        }else{
            // A null or zero count of incidences lands here.
            if (student.evaluation!= null) {
                //Surround the evaluation with separators
                itemView.findViewById<TextView>(ViewIds.studentIncidencesNumTextView).text = AppConstants.spaceSeparator.plus(student.evaluation ).plus(AppConstants.spaceSeparator)
                itemView.findViewById<TextView>(ViewIds.studentIncidencesNumTextView).visibility= View.VISIBLE
            }else{
                // GONE rather than INVISIBLE, so the hidden badge takes no room in the row.
                itemView.findViewById<TextView>(ViewIds.studentIncidencesNumTextView).visibility= View.GONE
            }
        }
    }

    /**
     * Only an exactly empty URL picks the default avatar; any other value goes to the remote load.
     */
    private fun loadImage(student : Student){
        //bind the image. If the image profile URL of the student is empty the default avatar will be shown
        val ivImageProfile=itemView.findViewById<View>(ViewIds.studentImageView) as ImageView
        if (student.imageProfileUrl != "") {
            // The remote picture skips both memory and disk cache, so it is fetched again on every
            // bind and shows the student placeholder until it arrives.
            GlideApp.with(itemView.context)
                    .load(student.imageProfileUrl)
                    .placeholder(R.drawable.img_placeholder_alumn)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivImageProfile)
        } else {
            // The default avatar drawable is itself the image here, with bt_profile as its
            // placeholder.
            GlideApp.with(itemView.context)
                    .load(R.drawable.img_placeholder_alumn)
                    .placeholder(R.drawable.bt_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivImageProfile)
        }
    }

    fun bind(student: Student) {
        // The listener reads adapterPosition when clicked, not when bound, so it reports the row's
        // current position.
        itemView.setOnClickListener(StudentClickListener(this))
        itemView.findViewById<TextView>(ViewIds.studentNameTextView).text= student.name
        bindIncidences(student)
        loadImage(student)
    }
}
