/*
 * TabLayout that neither intercepts nor consumes touches, returning false from both touch hooks so
 * events pass to other views.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import android.content.Context
import android.support.design.widget.TabLayout
import android.util.AttributeSet
import android.view.MotionEvent

class NonScrollingTabLayout(context: Context, attrs: AttributeSet) :
    TabLayout(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

}
