/*
 * Checking the select-all box toggles every loaded contact that is not yet selected and is not a
 * footer row, using the list index as the selection index. Unchecking clears the adapter's
 * selection and then calls onRefresh on the fragment.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import android.widget.CompoundButton

internal class SelectAllListener(private val fragment: ContactsListFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            fragment.allContacts?.contactsList.run {
                this?.forEachIndexed { index, contactDestination ->
                    if (!fragment.adapter.selection()[index]) {
                        if (!contactDestination.isFooter!!) {
                            fragment.toggleSelection(index)
                        }
                    }
                }
            }
        } else {
            fragment.adapter.clearSelection()
            fragment.onRefresh()
        }
    }
}
