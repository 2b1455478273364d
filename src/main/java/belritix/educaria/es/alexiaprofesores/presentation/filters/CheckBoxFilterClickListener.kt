/*
 * Handles a tap on a filter row. It toggles the row's checkbox by simulating a click, then copies
 * the new checked state into each section filter whose id equals the row's tag.
 */
package belritix.educaria.es.alexiaprofesores.presentation.filters

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

class CheckBoxFilterClickListener(private val fragment: NotificationsFiltersFragment,
                                  private val container: LinearLayout) : View.OnClickListener{

    override fun onClick(view: View?) {
        // The click must come before the loop, which reads the already toggled isChecked value.
        container.findViewById<CheckBox>(ViewIds.filterCheckBox).performClick()

        for (filter in fragment.sectionFilters) {
            if (filter.id == container.tag.toString()) {
                val checkBox = container.findViewById<CheckBox>(ViewIds.filterCheckBox)
                filter.isSelected = checkBox.isChecked
            }
        }
    }

}
