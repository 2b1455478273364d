/*
 * Reacts to the day pager settling on a page: it reloads that day's events, resets every day tab's
 * label to white, then selects the tab at the same index, tells the fragment, and colours that
 * tab's label with color_4. Page index and tab index must line up, and dayFragments must hold a
 * DayFragment at each position. The scroll callbacks do nothing.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.customViews.NonScrollingTabLayout
import belritix.educaria.es.alexiaprofesores.utils.requireView

import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.widget.TextView

class AgendaDayPageChangeListener(
    private val fragment: WeekFragment,
    private val dayFragments: ArrayList<*>
) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        (dayFragments[position] as DayFragment).refreshEvents()
        // Every label is reset first, so only the tab picked below ends up highlighted;
        // requireView throws if the fragment has no view yet.
        for (i in 0 until fragment.requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout).tabCount) {
            val mTab: TabLayout.Tab? =
                fragment.requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout)
                    .getTabAt(i)
            val context = fragment.context
            if (context != null && mTab != null) {
                mTab.customView?.findViewById<TextView>(ViewIds.dayTextView)
                    ?.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        val mTab: TabLayout.Tab? =
            fragment.requireView().findViewById<NonScrollingTabLayout>(ViewIds.dayTabLayout)
                .getTabAt(position)
        // If there is no tab at this index, onTabSelected receives null, and neither select nor
        // recolouring happens.
        fragment.onTabSelected(mTab)
        mTab?.select()
        val context = fragment.context
        if (context != null && mTab != null) {
            mTab.customView?.findViewById<TextView>(ViewIds.dayTextView)
                ?.setTextColor(ContextCompat.getColor(context, R.color.color_4))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
