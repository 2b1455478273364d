/*
 * Opens a read-only receivers dialog when the receivers row is clicked.
 */
package belritix.educaria.es.alexiaprofesores.presentation.communicationDetail

import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver

import android.view.View

internal class ReceiversClickListener(private val fragment: CommunicationDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val receiverList = ArrayList<Receiver>()
        // Each receiver name becomes a Receiver with only its name set; a null list gives an empty
        // dialog.
        fragment.communicationDetail.receiversList?.forEach { receiverName ->
            run {
                val receiver = Receiver()
                receiver.name = receiverName
                receiverList.add(receiver)
            }
        }
        fragment.showConfirmationNotEditingReceiversDialog(receiverList)
    }

}
