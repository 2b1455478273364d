/*
 * Presents an effectively endless pager of week pages, where a page's distance from the middle
 * position becomes the week offset given to WeekFragment.newInstance. Each created fragment gets
 * its own AgendaPresenterImpl, attached with the context and repository. Live fragments are
 * tracked in a cache keyed by position, which fills on creation and reattachment and empties in
 * destroyItem. updateFilters walks that cache so every cached page reloads its events with the
 * first filter's selection.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.agenda.list.AgendaPresenterImpl
import belritix.educaria.es.alexiaprofesores.agenda.list.WeekFragment
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.util.Log
import android.view.ViewGroup

class WeekViewPagerAdapter(fragmentManager: FragmentManager?, private val context: Context, private val repository: TeacherApiRequests, generalsFiltersList: ArrayList<Filter>) : FragmentPagerAdapter(fragmentManager) {
    private val fragmentCache = HashMap<Int, WeekFragment>()
    private val fragmentManger = fragmentManager
    /**
     * Only the first filter's isSelected is read, so the list needs at least one element whenever
     * a page is created or the filters are updated.
     */
    private var filters = generalsFiltersList

    private fun createFragment(position: Int): WeekFragment {
        // the middle page of the pager corresponds to offset 0
        val fragment = WeekFragment.newInstance(position - Integer.MAX_VALUE / 2,filters[0].isSelected)
        val presenter = AgendaPresenterImpl()

        presenter.attach(context, fragment, repository)
        // The presenter and fragment are linked both ways before the fragment is cached and handed
        // to the pager.
        fragment.attachPresenter(presenter)
        Log.d(TAG, "Position: " + position + " fragment: " + fragment)

        fragmentCache.put(position, fragment)
        return fragment
    }

    fun updateFilters(updatedFiltersList: ArrayList<Filter>) {
        this.filters = updatedFiltersList
        for (entry: MutableMap.MutableEntry<Int, WeekFragment> in fragmentCache) {
            // Only fragments still in the cache reload, and each reloads at once with the new
            // selection flag.
            entry.value.getWeekEvents(filters[0].isSelected)
        }
    }

    override fun getItem(position: Int): WeekFragment {
        val fragment: WeekFragment
        // A cached fragment is reused, so the same position never gets a second fragment and
        // presenter.
        if(!fragmentCache.containsKey(position)) {
            fragment = createFragment(position)
        } else {
            fragment = fragmentCache.get(position) as WeekFragment
        }

        return fragment
    }

    override fun getCount(): Int {
        // This huge count lets the pager scroll almost without limit both ways, and
        // createFragment's offset math relies on this exact value.
        return Integer.MAX_VALUE
    }



    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes the pager destroy and re-instantiate all pages on
        // notifyDataSetChanged.
        return POSITION_NONE
    }

    /**
     * Keeps a reattached fragment in the cache, since the pager skips getItem for it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is WeekFragment) {
            fragmentCache.put(position, item)
        }
        return item
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        val manager = fragmentManger
        // A null manager skips this extra detach transaction, but the cache entry is still
        // removed, so updateFilters no longer reaches the page.
        manager?.beginTransaction()?.detach(`object` as Fragment)?.commit()
        fragmentCache.remove(position)

        System.gc()
    }
    /**
     * This tag is used for the log line written in createFragment.
     */
    companion object { private var TAG = "WeekViewPagerAdapter" }
}
