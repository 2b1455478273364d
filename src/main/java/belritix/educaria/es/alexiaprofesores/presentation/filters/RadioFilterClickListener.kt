package belritix.educaria.es.alexiaprofesores.presentation.filters

import android.view.View
import android.widget.RadioButton

class RadioFilterClickListener(private val fragment: NotificationsFiltersFragment,
                               private val radioButton: RadioButton) : View.OnClickListener{

    override fun onClick(v: View?) {
        // Change our filter model value
        for (filter in fragment.generalFilters) {
            // Every general filter is rewritten, so only the one whose id equals the button's tag
            // stays selected.
            filter.isSelected = filter.id == radioButton.tag
        }
    }

}
