package belritix.educaria.es.alexiaprofesores.presentation.newInterview

import android.view.MotionEvent
import android.view.View

/** Consumes every touch event it receives. */
object TouchBlocker : View.OnTouchListener {
    /**
     * Returning true marks the event as consumed, so the view's own touch handling never sees it.
     */
    override fun onTouch(view: View, m: MotionEvent): Boolean {
        return true
    }
}
