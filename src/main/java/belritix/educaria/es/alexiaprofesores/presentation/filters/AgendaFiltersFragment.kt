/*
 * Shows the agenda's general filters as checkable rows and returns the edited list to the calling
 * activity. The list arrives through fragment arguments set by newInstance, is read into
 * generalFilters in onCreate, and is drawn into the generals layout in onViewCreated. Each row
 * gets a FilterRowClickListener that toggles its checkbox and writes the state back into
 * generalFilters. When the save menu item is tapped, returnFilters sends those same, now edited,
 * objects back with RESULT_OK.
 */
package belritix.educaria.es.alexiaprofesores.presentation.filters

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.inflateView
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

class AgendaFiltersFragment : BaseFiltersFragment() {

    companion object Factory {

        /**
         * This is what fills the arguments key read in onCreate; a fragment built without it fails
         * there.
         */
        fun newInstance(generalsFiltersList: ArrayList<Filter>): AgendaFiltersFragment {
            return AgendaFiltersFragment().apply {
                setArguments(Bundle().apply {
                    putParcelableArrayList(
                        "ArgsGeneralsFilters",
                        generalsFiltersList
                    )
                })
            }
        }

    }

    /**
     * Returns the general filters, including the checkbox changes made on the rows, with
     * RESULT_OK, then closes the hosting activity.
     */
    override fun returnFilters() {
        val intent = Intent().apply {
            // Row clicks edit these Filter objects in place, so the checkboxes need not be read
            // again here.
            putExtra(MainActivity.generalFiltersExtra, generalFilters)
        }

        activity?.setResult(Activity.RESULT_OK, intent)

        activity?.finish()
    }

    /***********************************************************************************************
     * FRAGMENT LIFECYCLE
     **********************************************************************************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filters_agenda, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The save item is consumed by returning true; any other item, including a null one, goes
        // to the superclass.
        when (item?.itemId) {
            R.id.menu_item_save_filters -> returnFilters()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the fragment's onOptionsItemSelected would not receive the save menu item.
        setHasOptionsMenu(true)

        // The !! throws when the arguments or the list are missing, so the fragment must be made
        // through newInstance.
        generalFilters = arguments?.getParcelableArrayList<Filter>("ArgsGeneralsFilters")!!
    }

    override fun onResume() {
        super.onResume()

        // Reports this screen to Firebase Analytics each time the fragment resumes; the !! needs
        // the fragment to be attached to an activity.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(
            activity!!,
            ScreenKeys.sessionFilterScreen,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // alwaysShow is false, so an empty filter list hides the generals section instead of
        // leaving it blank.
        addFilters(generalFilters, view.findViewById(ViewIds.generalsLinearLayout), false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /***********************************************************************************************
     * FILTERS
     **********************************************************************************************/

    /**
     * Here the filters are added to the corresponding linear layout.
     *
     * @param filters The filters needs to be added.
     * @param linearLayout The layout where the filters will be added.
     * @param alwaysShow True if this linear layout needs to be displayed even it doesn't contain any filter,
     * otherwise false.
     */

    fun addFilters(filters: ArrayList<Filter>?, linearLayout: LinearLayout, alwaysShow: Boolean) {
        // Null and empty lists are treated alike: with alwaysShow false the layout becomes GONE,
        // with true it stays visible and empty.
        if (filters != null && !filters.isEmpty()) {
            filters.forEach { filter ->
                addFilterItem(filter, linearLayout)
            }
        } else if (!alwaysShow) {
            linearLayout.visibility = View.GONE
        }
    }

    private fun addFilterItem(filter: Filter, layoutToAdd: LinearLayout) {
        val containerView = context?.inflateView(R.layout.list_item_filter, layoutToAdd) as LinearLayout

        containerView.findViewById<TextView>(ViewIds.filterTextView).text = filter.name

        // The filter id stored as the tag is how FilterRowClickListener finds this row's filter
        // again.
        containerView.tag = filter.id

        // The checkbox starts from the filter's current selection, so rows reflect the state
        // passed in.
        containerView.findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked = filter.isSelected

        setRowClickListener(containerView)

        // Rows are appended, so they appear in the filters' list order.
        layoutToAdd.addView(containerView)
    }

    /**
     * This adds the click listener for row selection.
     *
     * @param row The linear layout where the filter row is contained.
     */
    
    private fun setRowClickListener(row: LinearLayout) {
        row.setOnClickListener(FilterRowClickListener(this, row))
    }

    /***********************************************************************************************
     * UTILS
     **********************************************************************************************/

    override fun getScreenTitle(): String = "AgendaFiltersFragment"
}
