package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.view.View

/**
 * Delegates to save, which validates the form and then saves.
 */
internal class CreateTaskClickListener(private val fragment: TaskSubentityFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.save()
    }
}
