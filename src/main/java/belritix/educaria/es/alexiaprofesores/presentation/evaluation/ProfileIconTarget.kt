/*
 * Receives the bitmap Glide loads and sets it as the icon of the activity's student profile menu
 * item. It needs studentProfileMenuItem to be assigned before the image arrives.
 */
package belritix.educaria.es.alexiaprofesores.presentation.evaluation

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Menu
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ProfileIconTarget(width: Int, height: Int, private val activity: EvaluationActivity, private val menu: Menu) : SimpleTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.studentProfileMenuItem.icon = BitmapDrawable(activity.resources, resource)
    }
}
