/*
 * Keeps ContactsFragment in step with its tab strip. Selecting a tab records selectedTab, moves
 * the pager, refreshes titles, resets the search bar for that tab and logs an analytics screen
 * event for tabs 0 to 2. Leaving a tab resets its page, which must be a ContactsListFragment.
 * Reselecting a tab runs onTrigger on the current page when that page is a Trigger.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.common.adapter.Trigger
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.os.Bundle
import android.support.design.widget.TabLayout

import kotlinx.android.synthetic.main.fragment_contacts.*

class TabSelectionListener(private val fragment: ContactsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {
        (fragment.adapter.getItem(tab.position) as ContactsListFragment).resetState()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        val adapter = fragment.adapter
        val viewPager = fragment.contactsListViewPager
        val currentItem = adapter.getItem(viewPager.currentItem)
        if (currentItem is Trigger) {
            currentItem.onTrigger()
        }
        fragment.selectedTab = tab.position
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Written first because the search listeners choose their page with
        // adapter.getItem(selectedTab).
        fragment.selectedTab = tab.position

        fragment.contactsListViewPager.currentItem = fragment.selectedTab
        fragment.updateTabTitles()
        fragment.updateSearchForTab(tab.position)

        when (fragment.selectedTab) {
            0 -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.studentsCommunicationScreen, Bundle())
            1 -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.teachersCommunicationScreen, Bundle())
            2 -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.groupCommunicationScreen, Bundle())
        }
    }
}
