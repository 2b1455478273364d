/*
 * Handles the contextual action mode for student selection. Menus are created and prepared without
 * changes, and item clicks are left unhandled. Closing the mode clears the adapter's selections,
 * when an adapter was given, and then asks the RefreshListener to refresh.
 */
package belritix.educaria.es.alexiaprofesores.common.ui

import belritix.educaria.es.alexiaprofesores.common.adapter.RefreshListener
import belritix.educaria.es.alexiaprofesores.adapter.StudentSelectionAdapter
import android.content.Context
import android.support.v7.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallback(private val context: Context, private val callback: StudentSelectionAdapter?, private val eraseActionModeInterface: RefreshListener) : ActionMode.Callback {

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        callback?.clearSelections()
        // The refresh runs even when no adapter was given, and it comes after any selections are
        // cleared.
        eraseActionModeInterface.onRefresh()
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

}
