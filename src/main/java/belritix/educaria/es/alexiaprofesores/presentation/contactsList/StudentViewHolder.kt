/*
 * Fills a student row with the student's name, tutorial text, group and photo, and passes taps and
 * long presses to the shared ItemListener. Each bind resets the listeners and every displayed
 * field, so a recycled row keeps nothing from the student it showed before. The photo is loaded
 * through GlideApp with a circle crop. The image shown depends on whether the contact has a
 * profile URL.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.ItemListener
import belritix.educaria.es.alexiaprofesores.presentation.model.ContactDestination
import belritix.educaria.es.alexiaprofesores.utils.StringListUtils

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions

class StudentViewHolder(itemView: View, val adapterListener: ItemListener,
                        private val context: Context): RecyclerView.ViewHolder(itemView), View.OnLongClickListener {

    fun bind(contactDestination: ContactDestination) {
        itemView.setOnClickListener(StudentClickListener(this))
        // The listener objects read adapterPosition when the event fires, so they stay correct
        // after the row is recycled.
        itemView.setOnLongClickListener(StudentLongClickListener(this))

        itemView.findViewById<TextView>(ViewIds.contactStudentNameTextView).text = contactDestination.name
        // The tutorial text comes from the contact's teacherPosition list.
        this.bindTutorial(contactDestination.teacherPosition)

        itemView.findViewById<TextView>(ViewIds.classTextView).text = contactDestination.group

        // The cast throws if the view with this id is not an ImageView.
        val studentPhotoView = itemView.findViewById<View>(ViewIds.contactStudentImageView) as ImageView
        // With a profile URL, that image is fetched and the student placeholder shows while it
        // loads.
        if (contactDestination.imageProfileUrl != "") {
            GlideApp.with(itemView.context)
                    .load(contactDestination.imageProfileUrl)
                    .placeholder(R.drawable.img_placeholder_alumn)
                    .apply(RequestOptions.circleCropTransform())
                    .into(studentPhotoView)
        } else {
            // Without a profile URL, the student placeholder drawable itself becomes the photo,
            // and bt_profile shows while it loads.
            GlideApp.with(itemView.context)
                    .load(R.drawable.img_placeholder_alumn)
                    .placeholder(R.drawable.bt_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(studentPhotoView)
        }
    }

    /**
     * Marks the row as selected, gives long-press haptic feedback and returns true to consume the
     * event, whatever isSelected returns.
     */
    override fun onLongClick(view: View?): Boolean {
        adapterListener.isSelected(adapterPosition)

        itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)

        return true
    }

    /**
     * A list with entries is joined into the tutorial text and shows the separator. A null or empty
     * list clears that text and hides the separator.
     */
    private fun bindTutorial(list: ArrayList<String>?) {
        if (list != null) {
            if (!list.isEmpty()) {
                itemView.findViewById<TextView>(ViewIds.tutorialTextView).text = StringListUtils.joinWithSeparator(list)
                itemView.findViewById<View>(ViewIds.separatorView).visibility = View.VISIBLE
            } else {
                // The text is cleared rather than left alone, so a recycled row doesn't show the
                // previous student's tutorial.
                itemView.findViewById<TextView>(ViewIds.tutorialTextView).text = ""
                itemView.findViewById<View>(ViewIds.separatorView).visibility = View.GONE
            }
        } else {
            itemView.findViewById<TextView>(ViewIds.tutorialTextView).text = ""
            itemView.findViewById<View>(ViewIds.separatorView).visibility = View.GONE
        }
    }

}
