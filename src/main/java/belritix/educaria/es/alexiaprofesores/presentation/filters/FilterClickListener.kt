/*
 * Click handler for one filter row: performClick toggles the row's checkbox, then the new checked
 * state is copied to every filter in the fragment's general or section list whose id equals the
 * row tag. Filters with duplicate ids all get the same state; a tag matching no id changes
 * nothing.
 */
package belritix.educaria.es.alexiaprofesores.presentation.filters

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

internal class FilterClickListener(
    private val fragment: CompleteStudentsFiltersFragment,
    private val layout: LinearLayout,
    private val isGeneral: Boolean) : View.OnClickListener {

    override fun onClick(v: View?) {
        layout.findViewById<CheckBox>(ViewIds.filterCheckBox).performClick()
        if (isGeneral) {
            for (filter in fragment.generalFilters) {
                if (filter.id == layout.tag.toString()) {
                    filter.isSelected = layout.findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked
                }
            }
        } else {
            for (teacherSection in fragment.sectionFilters) {
                if (teacherSection.id == layout.tag.toString()) {
                    teacherSection.isSelected = layout.findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked
                }
            }
        }
    }
}
