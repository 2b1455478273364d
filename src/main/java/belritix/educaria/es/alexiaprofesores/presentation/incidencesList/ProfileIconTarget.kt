/*
 * Receives the bitmap Glide loads at the given width and height and sets it as the fragment's
 * profile menu icon, which must already be assigned.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ProfileIconTarget(private val fragment: EvaluationsListFragment, width: Int, height: Int): SimpleTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        fragment.studentProfileMenuItem.icon = BitmapDrawable(fragment.resources, resource)
    }
}
