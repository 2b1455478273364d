/*
 * On touch down and up, a touched ViewGroup asks its ancestors not to intercept its touch events.
 * It always returns true, so it consumes every event it receives.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

object ParentTouchInterceptor2 : View.OnTouchListener {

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
