/*
 * Student filter screen that reads general and section filter lists plus a tutoring-students flag
 * from its arguments and builds one checkbox row per filter in two layouts. It also appends a
 * tutoring-students filter to a non-null general list. Each row carries its filter id as tag, and
 * FilterClickListener uses that tag to write the checkbox state back into generalFilters or
 * sectionFilters. The save item inherited from BaseFiltersFragment then calls the overridden
 * returnFilters, which hands both lists back to the activity. Instances must come from
 * newInstance, since onCreate requires both lists in the arguments.
 */
package belritix.educaria.es.alexiaprofesores.presentation.filters

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys
import belritix.educaria.es.alexiaprofesores.utils.inflateView
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Filter
import belritix.educaria.es.alexiaprofesores.utils.requireView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

class CompleteStudentsFiltersFragment : BaseFiltersFragment() {

    /**
     * Whether the tutoring-students filter starts checked; null or false leave it unchecked.
     */
    private var studentsFilterSelected: Boolean? = null

    override fun getScreenTitle(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Both lists must be present or the !! throws. The general list is copied into a new
        // ArrayList, so the tutoring filter appended later lands in a list separate from the one
        // held in arguments. The section list is used as returned.
        generalFilters = ArrayList(arguments?.getParcelableArrayList<Filter>(GENERALS_ARGS)!!)
        sectionFilters = arguments?.getParcelableArrayList(SECTIONS_ARGS)!!
        studentsFilterSelected = arguments?.getBoolean(STUDENTS_ARG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_filters, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to Firebase Analytics on each resume; skipped when the application
        // instance or its analytics is null.
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.studentFilterScreen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val generals = generalFilters
        val sections = sectionFilters

        val generalsLayout = requireView().findViewById<LinearLayout>(ViewIds.generalsLinearLayout)
        addFilterRows(generals, generalsLayout, isGeneral = true)

        val sectionsLayout = requireView().findViewById<LinearLayout>(ViewIds.sectionsLinearLayout)
        addFilterRows(sections, sectionsLayout, isGeneral = false)
    }

    /**
     * Case by case: a non-empty general list gets its rows followed by the tutoring row, an empty
     * general list gets only the tutoring row, and a null general list gets nothing. An empty or
     * null section list hides the section layout and the separator instead.
     */
    private fun addFilterRows(
            list: ArrayList<Filter>?,
            layout: LinearLayout,
            isGeneral: Boolean) {
        list?.let { filters ->
            if (filters.isEmpty()) {
                if (!isGeneral) {
                    // Hide section, otherwise must show tutoring students filter
                    hideSection(layout)
                } else {
                    addTutoringStudentsRow(layout, isGeneral)
                }
            } else {
                filters.forEach {
                    addFilterRow(it, layout, isGeneral)
                }
                if (isGeneral) {
                    addTutoringStudentsRow(layout, isGeneral)
                }
            }
        } ?: run {
            if (!isGeneral) {
                hideSection(layout)
            }
        }
    }

    /**
     * The tutoring filter's id is BOOLEAN_TYPE, so its row tag is that string, and clicks update
     * this appended entry. It starts checked only when studentsFilterSelected is true. Adding it
     * to generalFilters makes it part of the returned list.
     */
    private fun addTutoringStudentsRow(layout: LinearLayout, isGeneral: Boolean) {
        var teachingStudentsFilter = Filter(BOOLEAN_TYPE, getString(R.string.filters_tutoring_students), "",false)
        studentsFilterSelected?.let {
            if (it) {
                teachingStudentsFilter = Filter( BOOLEAN_TYPE, getString(R.string.filters_tutoring_students), "",true)
            }
        }
        addFilterRow(teachingStudentsFilter, layout, isGeneral)
        generalFilters.add(teachingStudentsFilter)
    }

    private fun addFilterRow(filter: Filter, layout: LinearLayout, isGeneral: Boolean) {
        val row = context?.let { inflateView(it, R.layout.list_item_filter, layout) } as LinearLayout
        row.findViewById<TextView>(ViewIds.filterTextView).text = filter.name
        row.findViewById<TextView>(ViewIds.groupTextView).text = filter.groups
        // The tag is the key FilterClickListener matches against filter ids.
        row.tag = filter.id
        row.findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked = filter.isSelected

        // Group text only shows on section rows.
        setGroupTextVisibility(isGeneral, row)

        bindRowClick(row, isGeneral)
        layout.addView(row)
    }

    private fun bindRowClick(layout: LinearLayout, isGeneral: Boolean) {
        layout.setOnClickListener(FilterClickListener(this, layout, isGeneral))
    }

    override fun returnFilters() {
        val returnIntent = Intent()
        returnIntent.putExtra(MainActivity.generalFiltersExtra, generalFilters)
        returnIntent.putExtra(MainActivity.sectionsFiltersExtra, sectionFilters)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    private fun hideSection(layout: LinearLayout) {
        requireView().findViewById<View>(ViewIds.separatorView).visibility = View.GONE
        layout.visibility = View.GONE
    }

    private fun setGroupTextVisibility(isGeneral: Boolean, row: LinearLayout) {
        if (isGeneral) {
            row.findViewById<TextView>(ViewIds.groupTextView).visibility = View.GONE
        }
    }

    companion object {

        private const val TAG = "CompleteStudentsListFiltersFragment"
        private const val GENERALS_ARGS = "ArgsGeneralsFilters"
        private const val SECTIONS_ARGS = "ArgsSectionsFilters"
        private const val STUDENTS_ARG = "ArgsStudentsFilter"
        private const val BOOLEAN_TYPE = "Boolean"

        fun getGeneralsArgsKey() = GENERALS_ARGS
        fun getSectionsArgsKey() = SECTIONS_ARGS
        fun getStudentsArgKey() = STUDENTS_ARG
        fun getBooleanTypeKey() = BOOLEAN_TYPE

        /**
         * studentsFilterSelected is nullable here, but passing null makes the !! throw when the
         * bundle is built.
         */
        fun newInstance(
                generalsFiltersList: ArrayList<Filter>,
                sectionsFiltersList: ArrayList<Filter>,
                studentsFilterSelected: Boolean?) =
                CompleteStudentsFiltersFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(GENERALS_ARGS, generalsFiltersList)
                        putParcelableArrayList(SECTIONS_ARGS, sectionsFiltersList)
                        putBoolean(STUDENTS_ARG, studentsFilterSelected!!)
                    }
                }
    }
}
