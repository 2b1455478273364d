/*
 * Shows a non-cancelable, indeterminate spinner dialog with the loading message. newInstance
 * attaches an empty arguments bundle, and onCreateDialog builds the ProgressDialog on the hosting
 * activity.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseDialogFragment
import android.app.ProgressDialog
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

class LoadingDialogFragment : BaseDialogFragment() {

    companion object {
        private var TAG = "ProgressDialog"

        fun getTag() = TAG

        fun newInstance(): LoadingDialogFragment {
            val fragment = LoadingDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ProgressDialog {
        val dialog = ProgressDialog(activity)
        val message = getString(R.string.loading)
        val messageSpan = SpannableString(message)
        // The span covers the whole string, from 0 to its length, so the message is drawn at 1.5
        // times the normal text size.
        messageSpan.setSpan(RelativeSizeSpan(1.5f), 0, messageSpan.length, 0)
        dialog.setMessage(messageSpan)
        dialog.isIndeterminate = true
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // With cancel disabled, the dialog stays until code dismisses it.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
