/*
 * Reuses ActivitiesAdapter's list, removal and binding for annotation cards. It changes only the
 * holder built for each row and the path onAction takes.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.presenters.AnnotationViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.AnnotationCard
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

class AnnotationsAdapter(annotationsList: ArrayList<AnnotationCard>, viewListener: SelectionListener, context: Context): ActivitiesAdapter(annotationsList, viewListener, context) {
    /**
     * The parent's viewListener is private, so the same listener is kept again here for onAction
     * to forward through.
     */
    private val selectionListener: SelectionListener = viewListener

    override fun onAction(position: Int) {
        selectionListener.onToggle(position)
    }

    /**
     * The narrower return type compiles only because AnnotationViewHolder is a subtype of
     * ActivityCardViewHolder. The parent's getContext supplies the context it keeps private.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnotationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_item_activity, parent, false)
        return AnnotationViewHolder(view, this,getContext())
    }
}
