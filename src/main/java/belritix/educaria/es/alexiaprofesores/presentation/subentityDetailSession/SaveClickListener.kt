package belritix.educaria.es.alexiaprofesores.presentation.subentityDetailSession

import android.view.View

class SaveClickListener(private val fragment:AnnotationSubentityFragment):View.OnClickListener {

    /**
     * Saving is routed through the fragment's save implementation.
     */
    override fun onClick(view:View?) {
        fragment.save()
    }
}
