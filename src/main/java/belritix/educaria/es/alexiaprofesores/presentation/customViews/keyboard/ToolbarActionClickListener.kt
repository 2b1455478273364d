/*
 * Sends any click on its view to the toolbar listener's submit action, whichever view was clicked.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import android.view.View

internal class ToolbarActionClickListener(private val listener: KeyboardToolbar.ToolbarActions) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onSubmit()
    }
}
