/*
 * Reuses ActivitiesAdapter for TaskCard duties, but builds each row from list_item_activity as a
 * TaskViewHolder and sends row actions to its own SelectionListener through onToggle.
 */
package belritix.educaria.es.alexiaprofesores.adapter

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.presentation.listingsOfSession.tasks.TaskViewHolder
import belritix.educaria.es.alexiaprofesores.presentation.model.TaskCard
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.ArrayList

class DutiesAdapter(dutiesList: ArrayList<TaskCard>,
                    viewListener: SelectionListener,
                    context: Context) :
        ActivitiesAdapter(dutiesList, viewListener, context) {

    /**
     * The constructor parameter viewListener is only handed to the superclass and is not a
     * property, so it is kept in this field to be reachable from onAction.
     */
    private val dutiesListener: SelectionListener = viewListener

    override fun onAction(position: Int) {
        dutiesListener.onToggle(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_activity, parent, false)
        return TaskViewHolder(view, this, getContext())
    }

}
