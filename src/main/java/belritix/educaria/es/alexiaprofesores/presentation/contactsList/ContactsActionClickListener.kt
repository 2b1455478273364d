/*
 * Turns a click on the contacts list into an action on the adapter's current selection, with the
 * fragment's recipient type choosing the branch. For students and groups, more than one selected
 * row goes to the add-receivers screen in multi or group mode, and otherwise the contact at the
 * first selection key is opened. For teachers, the selected rows are built into Receiver objects
 * and handed straight back as the fragment's result. The listener keeps no state of its own; it
 * reads everything from the fragment at click time.
 */
package belritix.educaria.es.alexiaprofesores.presentation.contactsList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.addReceivers.AddReceiversActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import belritix.educaria.es.alexiaprofesores.presentation.newCommunication.NewCommunicationFragment
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.utils.AppConfig

import android.view.View

/**
 * Acts on the fragment's current selection; the fragment's tipoDestinatario decides which
 * flow runs.
 */
class ContactsActionClickListener(private val fragment: ContactsListFragment) : View.OnClickListener {
    override fun onClick(view: View) {

        val destinatarioType = fragment.tipoDestinatario

        when (destinatarioType) {
            // size() counts selection entries, so this branch needs at least two entries; with
            // exactly one, keyAt(0) gives that entry's key, which is passed on as the contact to
            // open.
            RecipientType.TIPO_DESTINATARIO_STUDENT -> if (fragment.adapter.selection().size() > 1) {
                fragment.goToAddReceiversScreen(fragment.selectedStudents, AddReceiversActivity.modeMulti)
            } else {
                fragment.openSingleContact(fragment.adapter.selection().keyAt(0))
            }
            RecipientType.TIPO_DESTINATARIO_TEACHER -> {

                val selected = ArrayList<Receiver>()
                // Index i in contactsList is read as the same position in the adapter selection.
                // If allContacts or its list is null, nothing is added and an empty list is still
                // returned.
                fragment.allContacts?.contactsList?.forEachIndexed { i, destinatario ->
                    if (fragment.adapter.selection()[i])
                        // idContacto and name are asserted non-null, so a contact without them
                        // throws here.
                        selected.add(Receiver(destinatario.idContacto!!,
                                destinatario.name!!,
                                fragment.getString(R.string.add_receivers_teacher),
                                AppConfig.teacherReceiverRole))
                }

                // The teachers go back under the multi-teacher key, even when the list is empty.
                fragment.setResultOkAndFinishMultiTeacherOrGroup(NewCommunicationFragment.getMultiTeacherKey(), selected)
            }
            RecipientType.TIPO_DESTINATARIO_GROUP -> if (fragment.adapter.selection().size() > 1) {
                fragment.goToAddReceiversScreen(fragment.selectedStudents, AddReceiversActivity.modeGroup)
            } else {
                fragment.openSingleContact(fragment.adapter.selection().keyAt(0))
            }
            else -> {}
        }


    }
}
