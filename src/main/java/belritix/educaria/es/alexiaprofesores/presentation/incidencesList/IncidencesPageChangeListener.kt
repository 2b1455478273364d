/*
 * Reacts only to page selection: records the new page in the fragment and sends the selected
 * student's name to the host's message listener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import android.support.v4.view.ViewPager

class IncidencesPageChangeListener(private val fragment: StudentIncidencesFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        fragment.currentItem = position
        fragment.mainActivityListener.onMessage(fragment.studentsList[position].name!!)

    }

}
