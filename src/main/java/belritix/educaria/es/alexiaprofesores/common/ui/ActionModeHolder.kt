/*
 * Holds the currently open ActionMode so callers can read and replace it, with null meaning none
 * is set. It also keeps the Marker it was built with.
 */
package belritix.educaria.es.alexiaprofesores.common.ui

import belritix.educaria.es.alexiaprofesores.common.adapter.Flag
import belritix.educaria.es.alexiaprofesores.common.adapter.Marker
import android.support.v7.view.ActionMode

class ActionModeHolder(private val onListItemSelectListener: Marker) : Flag {

    private var actionMode: ActionMode? = null

    fun getActionMode(): ActionMode? {
        return actionMode
    }

    fun setActionMode(actionMode: ActionMode?) {
        this.actionMode = actionMode
    }

}
