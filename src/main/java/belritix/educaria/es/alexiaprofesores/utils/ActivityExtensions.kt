package belritix.educaria.es.alexiaprofesores.utils

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.View

fun Activity.hideKeyboard() {
    // With no focused view, a fresh View stands in so hideKeyboard always gets a target.
    hideKeyboard(this.currentFocus ?: View(this))
}

/**
 * Support 28 fragments lack requireView: the view, which must exist.
 */
fun Fragment.requireView(): View = view!!
