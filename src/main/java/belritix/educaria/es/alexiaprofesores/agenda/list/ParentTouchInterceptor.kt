package belritix.educaria.es.alexiaprofesores.agenda.list

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Asks the parents of the touched view group not to intercept its touch events.
 */
object ParentTouchInterceptor : View.OnTouchListener {

    /**
     * Only non-null events on ViewGroups make the request. Returning true consumes every event, so
     * the view's own onTouchEvent never runs.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            if (v is ViewGroup) {
                v.requestDisallowInterceptTouchEvent(true)
            }
        }
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            if (v is ViewGroup) {
                v.requestDisallowInterceptTouchEvent(true)
            }
        }
        return true
    }
}
