/*
 * Notification filter screen with two parts: general filters shown as single-choice radio buttons
 * and section filters shown as checkbox rows. onCreate takes both lists from the arguments.
 * onViewCreated sets the headings, inserts an all-entries option at the top of the general list
 * and builds the views. Radio button ids equal their positions in generalFilters, which lets
 * returnFilters mark the checked entry by index before sending both lists back with RESULT_OK.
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
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

class NotificationsFiltersFragment : BaseFiltersFragment() {

    override fun getScreenTitle(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Both lists must be present or the !! throws. Neither is copied, so the all-entries
        // option is inserted directly into the list returned here.
        generalFilters = arguments?.getParcelableArrayList(GENERALS_ARGS)!!
        sectionFilters = arguments?.getParcelableArrayList(SECTIONS_ARGS)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filters_radiogroup, container, false)
    }

    override fun onResume() {
        super.onResume()
        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(activity!!, ScreenKeys.notificationsFilterScreen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTextViewLabels()

        val generals = generalFilters
        val sections = sectionFilters

        val generalsLayout = requireView().findViewById<RadioGroup>(ViewIds.radioGroupFilter)
        addRadioRows(generals, generalsLayout)

        val sectionsLayout = requireView().findViewById<LinearLayout>(ViewIds.sectionsLinearLayout)
        addFilterRows(sections, sectionsLayout, isGeneral = false)
    }

    /**
     * The headings come from the interviews and incidences strings, for the general and section
     * parts.
     */
    private fun setTextViewLabels() {
        val generals = requireView().findViewById<TextView>(ViewIds.generalsTextView)
        generals.text = getString(R.string.student_profile_interviews)

        val sections = requireView().findViewById<TextView>(ViewIds.sectionsTextView)
        sections.text = getString(R.string.student_profile_incidences)
    }

    /**
     * Only called for sections here: an empty or null list hides the layout, but unlike the
     * student screen the separator stays visible.
     */
    private fun addFilterRows(
        list: ArrayList<Filter>?,
        layout: LinearLayout,
        isGeneral: Boolean
    ) {
        list?.let { filters ->
            if (!filters.isEmpty()) {
                filters.forEach {
                    addFilterRow(it, layout)
                }
            } else {
                if (!isGeneral) {
                    layout.visibility = View.GONE
                }
            }
        } ?: run {
            if (!isGeneral) {
                layout.visibility = View.GONE
            }
        }
    }

    /**
     * radioFilters is the same list as generalFilters, not a copy. Example: generals [A, B] with B
     * selected become [All, A, B] with ids 0, 1, 2. group.check runs for 0, since the inserted
     * entry is selected, and then for 2, and the later call leaves B checked. The first-id test
     * stops a second all-entries option being inserted when the list already starts with one.
     */
    private fun addRadioRows(
            list: ArrayList<Filter>?,
            group: RadioGroup
    ) {
        var counter = 0
        val currentSelected = Filter(ALL_GENERALS, getString(R.string.filters_notifications_all), "",true)
        var radioFilters = list!!
        if (radioFilters.firstOrNull()?.id != ALL_GENERALS) {
            radioFilters.add(0, currentSelected)
        }
        radioFilters.forEach {
            addRadioButton(counter, it, group)
            if (it.isSelected) {
                group.check(counter)
            }
            counter++
        }
    }

    /**
     * The checked radio id doubles as an index into generalFilters, because addRadioButton gave
     * each button its position as id. That entry is marked selected before both lists go back to
     * the activity.
     */
    override fun returnFilters() {
        generalFilters[requireView().findViewById<RadioGroup>(ViewIds.radioGroupFilter)
                .checkedRadioButtonId].isSelected = true
        val returnIntent = Intent()
        returnIntent.putExtra(MainActivity.generalFiltersExtra, generalFilters)
        returnIntent.putExtra(MainActivity.sectionsFiltersExtra, sectionFilters)
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }

    /**
     * Same handling as the inherited method: the save item runs the overridden returnFilters.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when(item?.itemId){
            R.id.menu_item_save_filters -> {
                returnFilters()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun addFilterRow(filter: Filter, layout: LinearLayout) {
        val row = context?.let { inflateView(it, R.layout.list_item_filter, layout) } as LinearLayout
        row.findViewById<TextView>(ViewIds.filterTextView).text = filter.name
        // The tag holds the filter id for the row's click listener.
        row.tag = filter.id
        row.findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked = filter.isSelected
        bindRowClick(row)
        layout.addView(row)
    }

    private fun addRadioButton(i: Int, filter: Filter, group: RadioGroup) {
        val radioButton = context?.let { inflateView(it, R.layout.list_item_filter_radiobutton, group) } as RadioButton
        radioButton.text = filter.name
        radioButton.tag = filter.id
        // The position becomes the id, which group.check and returnFilters rely on.
        radioButton.id = i
        bindRadioClick(radioButton)
        group.addView(radioButton)
    }

    private fun bindRowClick(layout: LinearLayout) {
        layout.setOnClickListener(CheckBoxFilterClickListener(this, layout))
    }

    private fun bindRadioClick(button: RadioButton) {
        button.setOnClickListener(RadioFilterClickListener(this, button))
    }

    companion object {

        private const val TAG = "NotificationsListFiltersFragment"
        private const val GENERALS_ARGS = "ArgsGeneralsFilters"
        private const val SECTIONS_ARGS = "ArgsSectionsFilters"
        /**
         * Id that marks the all-entries option inserted at index 0.
         */
        private const val ALL_GENERALS = "0"

        fun getGeneralsArgsKey() = GENERALS_ARGS
        fun getSectionsArgsKey() = SECTIONS_ARGS

        fun newInstance(
                generalsFiltersList: ArrayList<Filter>,
                sectionsFiltersList: ArrayList<Filter>) =
                NotificationsFiltersFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(GENERALS_ARGS, generalsFiltersList)
                        putParcelableArrayList(SECTIONS_ARGS, sectionsFiltersList)
                    }
                }
    }
}
