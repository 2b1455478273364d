/*
 * Click handler that does nothing, for dialog buttons that need a listener.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews

import android.content.DialogInterface

internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // noop
    }

}
