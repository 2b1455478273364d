/*
 * Receives the circle-cropped student photo loaded by Glide and sets it, wrapped in a
 * BitmapDrawable built with the fragment's resources, as the icon of the fragment's
 * studentProfileMenuItem.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class StudentPhotoTarget(
    private val fragment: IncidencesListFragment,
    width: Int,
    height: Int
) : SimpleTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val item = fragment.studentProfileMenuItem
        item.setIcon(BitmapDrawable(fragment.resources, resource))
    }
}
