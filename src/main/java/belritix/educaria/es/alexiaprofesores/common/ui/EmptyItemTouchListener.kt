/*
 * A touch listener that does nothing for RecyclerView items: it never intercepts, so every touch
 * passes through to the child views as usual.
 */
package belritix.educaria.es.alexiaprofesores.common.ui

import android.support.v7.widget.RecyclerView
import android.view.MotionEvent

class EmptyItemTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
