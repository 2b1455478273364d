/*
 * Action mode for the contacts list that adds no menu items and handles no item clicks. All of its
 * work happens when the mode ends: it clears the adapter's selection and asks the listener to
 * refresh.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.adapter.ContactsAdapter
import belritix.educaria.es.alexiaprofesores.common.adapter.RefreshListener

import android.content.Context
import android.view.Menu
import android.view.MenuItem

import android.support.v7.view.ActionMode

class ActionModeCallback(
        private val context: Context,
        private val selectionHandler: ContactsAdapter?,
        private val eraseActionModeInterface: RefreshListener) : ActionMode.Callback {

    /**
     * Returning true lets the action mode start even though no menu is inflated.
     */
    override fun onCreateActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    override fun onActionItemClicked(actionMode: ActionMode?, menuItem: MenuItem?): Boolean {
        // Returns false, so item clicks are left unconsumed.
        return false
    }

    override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    override fun onDestroyActionMode(actionMode: ActionMode?) {
        // The adapter may be null, and the refresh below still runs in that case.
        if (selectionHandler != null) {
            selectionHandler.clearSelection()
        }

        eraseActionModeInterface.onRefresh()
    }

}
