/*
 * Tells the week page being shown where to scroll. Moving back to an earlier week scrolls to its
 * last day and moving forward scrolls to its first, judged against the fragment's currentItem.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import android.support.v4.view.ViewPager

internal class AgendaPageChangeListener(private val agendaFragment: AgendaFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val weekFragment = agendaFragment.weekViewPagerAdapter.getItem(position)
        weekFragment.setPendingScroll(true)

        // The comparison must happen before currentItem is overwritten below; with currentItem 10,
        // selecting 9 scrolls to the last day and selecting 11 to the first.
        if (position < agendaFragment.currentItem) {
            weekFragment.setScrollToLastDay()
        }else if (position > agendaFragment.currentItem) {
            weekFragment.setScrollToFirstDay()
        }

        weekFragment.selectDayTab()
        agendaFragment.currentItem = position
    }
}
