/*
 * Changes pages only when code sets the current item, as the linked tab bar does. Swipes are
 * ignored, and arrow keys do not change pages.
 */
package belritix.educaria.es.alexiaprofesores.presentation.main

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent

class NoSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * Returning false here and in onTouchEvent means the pager neither takes nor consumes touch
     * events, so child views still receive their touches.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }


    // Arrow keys never change the page; Tab still moves focus.
    override fun executeKeyEvent(event: KeyEvent): Boolean {
        var handled = false
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> handled = false
                KeyEvent.KEYCODE_DPAD_RIGHT -> handled = false
                KeyEvent.KEYCODE_TAB -> if (event.hasNoModifiers()) {
                    // Tab alone moves focus forward, Shift+Tab moves it backward, and any other
                    // key combination leaves the event unhandled.
                    handled = this.arrowScroll(FOCUS_FORWARD)
                } else if (event.hasModifiers(KeyEvent.META_SHIFT_ON)) {
                    handled = this.arrowScroll(FOCUS_BACKWARD)
                }
            }
        }

        return handled
    }
}
