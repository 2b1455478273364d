/*
 * Serves a fixed list of prebuilt DayFragment pages to a view pager through
 * FragmentStatePagerAdapter.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.agenda.list.DayFragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.app.FragmentManager

class DayPagerAdapter(fm: FragmentManager, private val pages: List<DayFragment>, private val titles: List<String>) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int {
        return pages.size
    }

    /**
     * Returns the stored instance for the position rather than building a new fragment; getCount
     * is taken from pages alone.
     */
    override fun getItem(position: Int): DayFragment {
        return pages[position]
    }

    // POSITION_NONE makes the pager rebuild its pages on every data change
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
