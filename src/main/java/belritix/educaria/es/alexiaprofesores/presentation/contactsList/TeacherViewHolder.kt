/*
 * Fills a teacher row with the teacher's name and a circle-cropped photo, and passes taps and long
 * presses to the shared ItemListener. Listeners are reset on every bind and read adapterPosition
 * when the event fires, so recycled rows report their current position.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.ItemListener
import belritix.educaria.es.alexiaprofesores.presentation.model.ContactDestination

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions

class TeacherViewHolder(itemView: View, val adapterListener: ItemListener,
                        private val context: Context): RecyclerView.ViewHolder(itemView), View.OnLongClickListener {

    fun bind(contactDestination: ContactDestination) {
        itemView.setOnClickListener(TeacherClickListener(this))
        itemView.setOnLongClickListener(TeacherLongClickListener(this))

        itemView.findViewById<TextView>(ViewIds.contactTeacherNameTextView).text = contactDestination.name

        // The cast throws if the view with this id is not an ImageView.
        val teacherPhotoView = itemView.findViewById<View>(ViewIds.contactTeacherImageView) as ImageView
        // With a profile URL, that image is fetched and the student placeholder shows while it
        // loads.
        if (contactDestination.imageProfileUrl != "") {
            GlideApp.with(itemView.context)
                    .load(contactDestination.imageProfileUrl)
                    .placeholder(R.drawable.img_placeholder_alumn)
                    .apply(RequestOptions.circleCropTransform())
                    .into(teacherPhotoView)
        } else {
            // Without a profile URL, the student placeholder drawable itself becomes the photo,
            // and bt_profile shows while it loads.
            GlideApp.with(itemView.context)
                    .load(R.drawable.img_placeholder_alumn)
                    .placeholder(R.drawable.bt_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(teacherPhotoView)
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

}
