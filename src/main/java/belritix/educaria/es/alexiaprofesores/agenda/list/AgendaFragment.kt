/*
 * Shows an agenda as a ViewPager of weeks and opens the profile, week view and filter screens from
 * the options menu. onViewCreated restores the pager index, builds a one-entry default filter list
 * and only then creates the WeekViewPagerAdapter and attaches AgendaPageChangeListener, which
 * reads and rewrites currentItem on every page change. A filter list returned by FiltersActivity
 * replaces the current one in onActivityResult and raises a flag, and onResume hands it to the
 * adapter once. currentItem is kept across recreation through the saved-instance Bundle.
 */
package belritix.educaria.es.alexiaprofesores.agenda.list

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.adapter.WeekViewPagerAdapter
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.filters.FiltersActivity
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter
import belritix.educaria.es.alexiaprofesores.presentation.teacherProfile.TeacherProfileActivity
import belritix.educaria.es.alexiaprofesores.presentation.weekView.WeekViewActivity
import belritix.educaria.es.alexiaprofesores.utils.requireView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

class AgendaFragment : BaseFragment() {
    /**
     * Built fresh in onViewCreated and replaced by the list returned from FiltersActivity; index 0
     * is read by the calendar menu item, so the list must not be empty.
     */
    private lateinit var generalsFiltersList: ArrayList<Filter>
    /**
     * Set in onActivityResult and cleared in onResume, so the adapter receives each returned
     * filter list once.
     */
    private var filtersChanged = false
    // Start mid-range so the pager can move to earlier and later weeks
    internal var currentItem: Int = Int.MAX_VALUE / 2
    internal lateinit var weekViewPagerAdapter: WeekViewPagerAdapter


    override fun getScreenTitle() = SCREEN_TITLE


    private fun setupWeekViewPager() {
        // The adapter takes generalsFiltersList as it is now, so the list must already exist;
        // context!! requires the fragment to be attached.
        weekViewPagerAdapter = WeekViewPagerAdapter(childFragmentManager, context!!, repository, generalsFiltersList)
        val listener = AgendaPageChangeListener(this)
        requireView().findViewById<ViewPager>(ViewIds.weekViewPager).adapter = weekViewPagerAdapter
        // The position is set before the listener is added, so this change does not reach the
        // listener.
        requireView().findViewById<ViewPager>(ViewIds.weekViewPager).currentItem = currentItem
        requireView().findViewById<ViewPager>(ViewIds.weekViewPager).addOnPageChangeListener(listener)
        // Called by hand so the first page still gets its pending scroll and day tab; because
        // position equals currentItem, neither scroll-direction branch runs.
        listener.onPageSelected(currentItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_agenda, container, false)

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.profile -> {
                val intent = Intent(context, TeacherProfileActivity::class.java)
                startActivity(intent)
                AlexiaTeacherApplication.instance?.firebaseAnalytics?.logEvent(ScreenKeys.profileMenuScreen, Bundle())
            }
            R.id.calendar -> {
                val intent = Intent(context, WeekViewActivity::class.java)
                intent.putExtra(WeekViewActivity.extraShowSessionsKey, true)
                // Passes the selection state of the first filter, which is the interviews filter
                // built in onViewCreated unless FiltersActivity returned a different list.
                intent.putExtra(WeekViewActivity.extraShowInterviewsKey, generalsFiltersList[0].isSelected)
                startActivityForResult(intent, requestWeekView)
            }
            R.id.setFilters -> {
                val intent = Intent(context, FiltersActivity::class.java)
                // The current list is sent under FiltersActivity's key, but onActivityResult reads
                // the reply under MainActivity.generalFiltersExtra.
                intent.putParcelableArrayListExtra(FiltersActivity.getGeneralsFiltersListKey(), generalsFiltersList)
                intent.putExtra(FiltersActivity.getAgendaModeKey(), true)
                startActivityForResult(intent, REQUEST_FILTERS)

            }
        }
        // The base result is returned even for the three items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(SAVED_CURRENT_ITEM, currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Android delivers onActivityResult before onResume on return from a started activity, so
        // the filters stored there are applied here, once the adapter exists.
        if (filtersChanged) {
            filtersChanged = false
            weekViewPagerAdapter.updateFilters(generalsFiltersList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring before setupWeekViewPager makes the pager open on the saved week instead of
        // the mid-range default.
        savedInstanceState?.let {
            if (savedInstanceState.containsKey(SAVED_CURRENT_ITEM)) {
                currentItem = savedInstanceState.get(SAVED_CURRENT_ITEM) as Int
            }
        }
        //Default filter
        generalsFiltersList = ArrayList()
        // A new list is built on every view creation, so the pager starts with this single
        // interviews filter.
        generalsFiltersList.add(Filter(FILTER_ID_AGENDA, getString(R.string.student_profile_interviews), "", true))
        setupWeekViewPager()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater!!.inflate(R.menu.main_activity_menu, menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILTERS && resultCode == Activity.RESULT_OK) {
            // The returned list replaces the whole current list; the adapter is only updated
            // later, in onResume.
            generalsFiltersList = data?.getParcelableArrayListExtra<Filter>(MainActivity.generalFiltersExtra)!!
            filtersChanged = true
        }
    }
    companion object {
        val screenTitle: String
            get() = SCREEN_TITLE
        private const val SCREEN_TITLE = "AgendaFragment"
        private const val REQUEST_FILTERS = 202
        /**
         * The week view is started with this request code, but onActivityResult only handles
         * REQUEST_FILTERS.
         */
        val requestWeekView = 204
        private const val SAVED_CURRENT_ITEM = "savedCurrentItem"
        private const val FILTER_ID_AGENDA = "FilterIdAgenda"

    }
}
