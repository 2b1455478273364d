/*
 * Shows a yes/no AlertDialog with a title and message passed as fragment arguments, and reports
 * the answer to the target fragment through onActivityResult. newInstance stores the arguments,
 * onCreate reads them back, and onCreateDialog attaches YesClickListener and NoClickListener.
 * These send RESULT_OK and RESULT_CANCELED, and every dismissal also sends RESULT_CANCELED from
 * onDismiss.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseDialogFragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

/**
 * Title and message only on view.
 */
class ConfirmationDialog : BaseDialogFragment() {

    companion object {

        private val TAG: String = "ConfirmationDialog"
        private val ARGUMENT_TITLE_KEY = "argumentsTitle"
        private val ARGUMENT_MESSAGE_KEY = "argumentsMessage"

        /**
         * The message defaults to an empty string, so both keys are always present for the
         * non-null reads in onCreate.
         */
        fun newInstance(title: String, message: String = ""): ConfirmationDialog {

            val dialogFragment = ConfirmationDialog()

            val args: Bundle = Bundle()

            args.putString(argumentTitleKey, title)
            args.putString(argumentMessageKey, message)

            dialogFragment.arguments = args

            return dialogFragment
        }

        /**
         * Gets the arguments title key.
         */
        val argumentTitleKey: String
            get() = ARGUMENT_TITLE_KEY

        /*
       * Gets the arguments message key.
       */
        val argumentMessageKey: String
            get() = ARGUMENT_MESSAGE_KEY

        /*
       * Gets the alert dialog tag.
       */
        val tag: String
            get() = TAG
    }

    private var title: String = ""
    private var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The !! reads throw unless the fragment was created with newInstance or otherwise given
        // both keys.
        title = arguments?.getString(ARGUMENT_TITLE_KEY)!!
        message = arguments?.getString(ARGUMENT_MESSAGE_KEY)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val alertDialogBuilder = AlertDialog.Builder(context)

        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.commons_yes, YesClickListener(this))
                .setNegativeButton(R.string.commons_no, NoClickListener(this))

        return alertDialogBuilder.create()
    }

    /**
     * AlertDialog buttons dismiss the dialog after their click. This RESULT_CANCELED call
     * therefore follows the Yes or No result, as well as back presses and outside taps.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.targetFragment?.onActivityResult(this.targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
