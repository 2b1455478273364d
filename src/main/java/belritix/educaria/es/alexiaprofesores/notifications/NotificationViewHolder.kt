/*
 * Base RecyclerView row for every notification type. bindNotification fills what all notifications
 * share: the title, the date formatted by formatSpanishDate and a circular picture. It then calls
 * the two abstract hooks, so subclasses only fill their own rows. Subclasses find their views
 * through getRootView, the same view this class binds.
 */
package belritix.educaria.es.alexiaprofesores.notifications

import belritix.educaria.es.alexiaprofesores.GlideApp
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.utils.DateHelper
import belritix.educaria.es.alexiaprofesores.presentation.model.BaseNotification

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

abstract class NotificationViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun getRootView(): View {
        return rootView
    }

    /**
     * The title and date views are null-checked, so a layout may omit them. The picture view is
     * cast without a check, so every row layout used here must contain pictureImageView.
     */
    fun bindNotification(baseNotification: BaseNotification) {
        val tvName = rootView.findViewById<TextView>(R.id.notificationTitleTV)
        val tvDescription = rootView.findViewById<TextView>(R.id.notificationDateTV)
        val imageView = rootView.findViewById<View>(R.id.pictureImageView) as ImageView

        if (tvName != null) {
            tvName.text = baseNotification.name
        }
        if (tvDescription != null) {
            tvDescription.text = DateHelper.formatSpanishDate(baseNotification.date)
        }
        loadPicture(baseNotification, imageView)
        bindSessionDetails(baseNotification)
        bindParticipants(baseNotification)
    }

    private fun loadPicture(notification: BaseNotification, imageView: ImageView) {
        // An empty picture string means there is no picture, and the student placeholder drawable
        // is itself loaded, with bt_profile shown meanwhile. Remote pictures skip both the memory
        // and the disk cache, so each bind fetches them again.
        if (notification.picture != "") {
            GlideApp.with(itemView.context).load(notification.picture)
                .placeholder(R.drawable.img_placeholder_alumn)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView)
        } else {
            GlideApp.with(itemView.context).load(R.drawable.img_placeholder_alumn)
                    .placeholder(R.drawable.bt_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(imageView)
        }
    }

    abstract fun bindSessionDetails(baseNotification: BaseNotification)

    abstract fun bindParticipants(baseNotification: BaseNotification)
}
