/*
 * Shows a custom dialog layout with a title, a message, an EditText and two buttons; the title and
 * message come from fragment arguments. onCreate reads the arguments before onCreateView fills the
 * views. The buttons report back through PositiveClickListener and NeutralClickListener. The
 * positive button sends RESULT_OK to the target fragment without closing the dialog. The neutral
 * button dismisses it, and onDismiss then sends RESULT_CANCELED.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseDialogFragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

/**
 * Title and message only on view.
 */
open class EditTextDialog : BaseDialogFragment() {

    companion object {

        private val TAG: String = "EditTextDialog"
        private val ARGUMENT_TITLE_KEY = "argumentsTitle"
        private val ARGUMENT_MESSAGE_KEY = "argumentsMessage"

        /**
         * Always builds a plain EditTextDialog even though the class is open; the message defaults
         * to an empty string.
         */
        fun newInstance(title: String, message: String = ""): EditTextDialog {

            val dialogFragment = EditTextDialog()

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_dismiss_interview, container, false)

        // Taps outside cannot close the dialog, so it closes only through the neutral button or
        // back.
        dialog.setCanceledOnTouchOutside(false)

        setupViews(view)

        setupNeutralButton(view)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Both reads throw if the arguments lack these keys; newInstance always supplies them.
        title = arguments?.getString(ARGUMENT_TITLE_KEY)!!
        message = arguments?.getString(ARGUMENT_MESSAGE_KEY)!!
    }

    /**
     * Runs on any dismissal, the neutral button's included, so that path reports RESULT_CANCELED.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.targetFragment?.onActivityResult(this.targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
    }

    private fun setupViews(view: View) {
        view.findViewById<TextView>(ViewIds.title).text = title
        view.findViewById<TextView>(ViewIds.message).text = message
        val custom = view.findViewById(ViewIds.custom_edittext) as EditText

        // Any error shown on the input is cleared each time the views are set up.
        custom.error = null

        val positiveButton = view.findViewById<Button>(ViewIds.positiveButton)
        // The safe call skips wiring when the layout has no positive button; a click reports
        // RESULT_OK but leaves the dialog open.
        positiveButton?.setOnClickListener(PositiveClickListener(this))
    }

    private fun setupNeutralButton(view: View) {
        // The neutral button is forced visible here, whatever visibility the layout gives it.
        view.findViewById<Button>(ViewIds.neutralButton)?.visibility = View.VISIBLE
        view.findViewById<Button>(ViewIds.neutralButton)?.setOnClickListener(NeutralClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
