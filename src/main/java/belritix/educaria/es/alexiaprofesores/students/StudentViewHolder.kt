/*
 * Fills one student row with the name, the group, the teacher positions joined into one line with
 * their separator, and a circle-cropped profile photo loaded through Glide. Taps go through
 * StudentClickListener, which reads adapterListener and adapterPosition from this holder.
 * RecyclerView reuses holders, so bind sets every view on each call.
 */
package belritix.educaria.es.alexiaprofesores.students

import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.model.StudentByAll
import belritix.educaria.es.alexiaprofesores.common.adapter.IntListener
import belritix.educaria.es.alexiaprofesores.utils.StringListUtils

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy

class StudentViewHolder(
        itemView: View,
        val adapterListener: IntListener,
        private val context: Context
) : RecyclerView.ViewHolder(itemView) {

    fun bind(student: StudentByAll) {
        // A new listener is attached on every bind. It reads the position only when tapped, so it
        // still reports the right row after items shift.
        itemView.setOnClickListener(StudentClickListener(this))
        itemView.findViewById<TextView>(ViewIds.studentNameTextView).text = student.name
        bindTutorials(student.teacherPosition)
        itemView.findViewById<TextView>(ViewIds.classTextView).text = student.group
        val imageView = itemView.findViewById<ImageView>(ViewIds.studentImageView)
        // A null URL is not equal to the empty string, so it also takes this branch. The photo
        // skips both the memory cache and the disk cache, so every bind loads it again, with the
        // placeholder shown until it arrives.
        if (student.imageProfileUrl != "") {
            GlideApp.with(itemView.context)
                    .load(student.imageProfileUrl)
                    .placeholder(R.drawable.img_placeholder_alumn)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
        } else {
            // With no URL, the placeholder image itself is loaded and cropped to a circle, and
            // bt_profile is shown until it is ready.
            GlideApp.with(itemView.context)
                    .load(R.drawable.img_placeholder_alumn)
                    .placeholder(R.drawable.bt_profile)
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(imageView)
        }
    }

    /**
     * The null and empty cases both clear the text and hide the separator, so a reused row never
     * keeps another student's positions.
     */
    private fun bindTutorials(tutorials: ArrayList<String>?) {
        if (tutorials != null) {
            if (tutorials.isNotEmpty()) {
                itemView.findViewById<TextView>(ViewIds.tutorialTextView).text = StringListUtils.joinWithSeparator(tutorials)
                itemView.findViewById<View>(ViewIds.separatorView).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(ViewIds.tutorialTextView).text = ""
                itemView.findViewById<View>(ViewIds.separatorView).visibility = View.GONE
            }
        } else {
            itemView.findViewById<TextView>(ViewIds.tutorialTextView).text = ""
            itemView.findViewById<View>(ViewIds.separatorView).visibility = View.GONE
        }
    }
}
