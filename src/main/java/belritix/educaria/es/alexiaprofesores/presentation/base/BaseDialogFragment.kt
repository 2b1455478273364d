package belritix.educaria.es.alexiaprofesores.presentation.base

import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager

/**
 * Base for dialogs skipped when a fragment with their tag already exists.
 */
open class BaseDialogFragment : DialogFragment() {

    // Shows the dialog only when no fragment with the same tag is already present
    override fun show(fragmentManager: FragmentManager, tag: String) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            super.show(fragmentManager, tag)
        }
    }

}
