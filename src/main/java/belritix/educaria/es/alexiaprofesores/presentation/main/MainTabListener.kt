/*
 * Handles tab changes in MainActivity by updating the activity's shared state. A selection expands
 * the app bar, fires the page's Trigger if it has one, stores the new index in selectedTab, and
 * then refreshes the title and icons. Leaving the agenda tab saves its toolbar title. Reselecting
 * a tab also jumps the pager there and logs an analytics event for that screen.
 */
package belritix.educaria.es.alexiaprofesores.presentation.main

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaFragment
import belritix.educaria.es.alexiaprofesores.common.adapter.Trigger
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.os.Bundle
import android.support.design.widget.TabLayout

import kotlinx.android.synthetic.main.activity_main.*

class MainTabListener(private val activity:MainActivity):TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        with(activity){
            expandAppBar()
            // The tab layout is linked to the pager, so the pager's current item already matches
            // the selected tab at this point.
            val item = adapter.getItem(mainVieWPager.currentItem)
            if(item is Trigger){
                item.onTrigger()
            }
            selectedTab = tab.position
            updateTitleForPosition(selectedTab)
            setTabIcons()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
       with(activity){
           val item = adapter.getItem(tab.position)
           if(item is AgendaFragment){
               // Saves the agenda title shown at the moment of leaving, so updateTitleForPosition
               // can restore it later.
               saveDate= mainToolbarTitleTextView.text
           }
       }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        with(activity){
            expandAppBar()

            selectedTab = tab.position
            updateTitleForPosition(selectedTab)
            mainVieWPager.currentItem = selectedTab
            setTabIcons()
            // The indexes follow the order in which MainActivity adds the pages. Any other index
            // logs nothing.
            when (selectedTab) {
                0 -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.agendaMenuScreen, Bundle())
                1 -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.studentMenuScreen, Bundle())
                2 -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.communicationsMenuScreen, Bundle())
                3 -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.interviewsMenuScreen, Bundle())
                4 -> AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.notificationsMenuScreen, Bundle())
                else -> Unit
            }
        }
    }
}
