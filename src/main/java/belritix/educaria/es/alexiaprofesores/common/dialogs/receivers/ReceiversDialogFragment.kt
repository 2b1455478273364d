/*
 * Shows a dialog listing message receivers, where the user can optionally delete them. newInstance
 * packs the list and an editing flag into the arguments, and onCreate reads them back.
 * onCreateDialog then inflates the layout, builds the adapter over the receivers list and creates
 * the alert dialog. Deletions arrive through onToggle, which shrinks that list, sets removed and
 * swaps between the list and an empty view. ReceiversConfirmListener later reads receivers and
 * removed to report the result.
 */
package belritix.educaria.es.alexiaprofesores.common.dialogs.receivers

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.SelectionListener
import belritix.educaria.es.alexiaprofesores.adapter.ReceiversAdapter
import belritix.educaria.es.alexiaprofesores.recipient.EmptyState
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseDialogFragment
import belritix.educaria.es.alexiaprofesores.presentation.customViews.SwipeEmptyViewComponent
import belritix.educaria.es.alexiaprofesores.presentation.model.Receiver
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View

class ReceiversDialogFragment : BaseDialogFragment(), SelectionListener {

    companion object {

        private var TAG = "ConfirmationReceiversDialog"
        private var ARG_RECEIVERS = "ArgReceivers"
        private var ARG_IS_EDITING = "ArgIsEditing"

        val isEditingKey: String
            get() = ARG_IS_EDITING
        val receiversKey: String
            get() = ARG_RECEIVERS
        val tag: String
            get() = TAG

        fun newInstance(receivers: ArrayList<Receiver>, isEditing: Boolean): ReceiversDialogFragment {
            val fragment = ReceiversDialogFragment()
            val args = Bundle()
            args.putParcelableArrayList(receiversKey, receivers)
            args.putBoolean(isEditingKey, isEditing)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Controls whether the adapter is built for editing and whether OK reports a result. onCreate
     * overwrites it from the arguments, so setEditing must run after onCreate and before
     * onCreateDialog to take effect.
     */
    private var isEditing = false
    fun setEditing(value: Boolean) { isEditing = value }
    /**
     * Set by the first deletion and never reset; the confirm listener reads it to pick the result
     * code.
     */
    internal var removed = false
    private lateinit var adapter: ReceiversAdapter
    private lateinit var dialogView: View
    /**
     * Replaced in onCreate by the list from the arguments; onToggle removes from it, and the
     * confirm listener sends it back.
     */
    internal var receivers = ArrayList<Receiver>()

    /**
     * Runs after setup and after each removal. It shows the empty view with the empty-receivers
     * state once the list is empty, and the list otherwise.
     */
    private fun updateEmptyState() {
        if (receivers.isEmpty()) {
            dialogView.findViewById<RecyclerView>(ViewIds.dialogRecyclerView).visibility = View.GONE
            dialogView.findViewById<SwipeEmptyViewComponent>(ViewIds.dialogEmptyView).bindViewModel(EmptyState.EMPTY_RECEIVERS_LIST)
            dialogView.findViewById<SwipeEmptyViewComponent>(ViewIds.dialogEmptyView).visibility = View.VISIBLE
        } else {
            dialogView.findViewById<RecyclerView>(ViewIds.dialogRecyclerView).visibility = View.VISIBLE
            dialogView.findViewById<SwipeEmptyViewComponent>(ViewIds.dialogEmptyView).visibility = View.GONE
        }
    }

    private fun setupRecyclerView(view: View) {
        // Requires an attached context; the !! throws if the fragment has none.
        adapter = ReceiversAdapter(receivers, isEditing, this, context!!)
        view.findViewById<RecyclerView>(ViewIds.dialogRecyclerView).adapter = adapter
        updateEmptyState()
    }

    override fun onToggle(position: Int) {
        removed = true
        // position must lie in 0 until receivers.size or removeAt throws. For example, deleting
        // position 1 of three receivers leaves two rows and animates just that row out.
        receivers.removeAt(position)
        adapter.notifyItemRemoved(position)
        updateEmptyState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments bundle or the receivers list is missing, so create the fragment
        // through newInstance.
        receivers = arguments?.getParcelableArrayList<Receiver>(receiversKey)!!
        isEditing = arguments?.getBoolean(isEditingKey)!!
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_recycler_view_dialog, null)
        dialogView.findViewById<RecyclerView>(ViewIds.dialogRecyclerView).layoutManager = LinearLayoutManager(context)

        setupRecyclerView(dialogView)

        val builder = AlertDialog.Builder(context)
                .setTitle(getString(R.string.communication_detail_receivers))

        // In editing mode, OK reports through ReceiversConfirmListener; otherwise OK only
        // dismisses the dialog. Both variants block cancelling by back press or outside tap.
        if (isEditing)
            return builder.setView(dialogView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.commons_ok, ReceiversConfirmListener(this))
                    .create()
        return builder.setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(R.string.commons_ok, null)
                .create()
    }

    override fun onClear(position: Int) {
        //Not implemented
    }

    override fun onToggleAll(selectedItems: SparseBooleanArray) {
        //Not implemented
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
