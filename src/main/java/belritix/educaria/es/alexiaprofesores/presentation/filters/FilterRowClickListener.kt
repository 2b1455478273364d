/*
 * Makes a whole filter row act as its checkbox: a click toggles the box, then copies its checked
 * state into every general filter whose id equals the row's tag.
 */
package belritix.educaria.es.alexiaprofesores.presentation.filters

import belritix.educaria.es.alexiaprofesores.ViewIds
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

class FilterRowClickListener(private val fragment: AgendaFiltersFragment, private val row: LinearLayout): View.OnClickListener {

    override fun onClick(view: View?) {
        // performClick flips the checkbox, e.g. unchecked becomes checked, so the next step reads
        // the new state.
        row.findViewById<CheckBox>(ViewIds.filterCheckBox).performClick()

        fragment.generalFilters.forEach { filter ->
            if (filter.id == row.tag.toString()) {
                // Set the selected value
                filter.isSelected = row.findViewById<CheckBox>(ViewIds.filterCheckBox).isChecked
            }

        }
    }

}
