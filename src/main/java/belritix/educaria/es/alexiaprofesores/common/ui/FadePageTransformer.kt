/*
 * Cross-fades ViewPager pages. Pages a full width or more away are hidden, the centered page is
 * fully opaque, and pages in between fade with distance.
 */
package belritix.educaria.es.alexiaprofesores.common.ui

import android.support.v4.view.ViewPager
import android.view.View

class FadePageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position <= -1.0F || position >= 1.0F) {
            page.translationX = page.width * position
            page.alpha = 0.0f
        } else if (position == 0.0f) {
            page.translationX = page.width * position
            page.alpha = 1.0f
        } else {
            // The negated translation cancels the pager's scroll, so a moving page stays in place
            // while it fades. At position 0.25, for example, alpha is 0.75.
            page.translationX = page.width * -position
            page.alpha = 1.0f - Math.abs(position)
        }
    }
}
