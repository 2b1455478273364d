/*
 * ViewPager that never takes touch events away from its children, so a gesture that starts over a
 * child stays with that child.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class NonScrollingNestedViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * False here means the pager never steals the gesture once a child has started handling it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Never intercept touch events from child views
        return false
    }

}
