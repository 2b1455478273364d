/*
 * Shows a list of Option entries as checkboxes and returns the confirmed choices to the target
 * fragment. newInstance puts the options and title into the arguments, onCreate reads them back,
 * and onCreateDialog builds parallel text and checked lists from them. CheckedChangeListener
 * updates the checked list as boxes change. ConfirmSelectionListener writes that list back into
 * optionsList on OK, and CancelListener reports a cancel.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseDialogFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Option

import android.os.Bundle
import android.support.v7.app.AlertDialog

class MultiSelectionDialog : BaseDialogFragment() {

    companion object {
        private val TAG: String = "MultiSelectionDialog"

        /**
         * Internal so ConfirmSelectionListener can use it as the extra key in the result intent.
         */
        internal val ARGUMENT_OPTIONS_KEY = "argumentOptionsArray"
        private val ARGUMENT_TITLE_KEY = "argumentTitle"

        fun newInstance(optionsList: List<Option>, title: String): MultiSelectionDialog {

            val dialogFragment = MultiSelectionDialog()

            val args: Bundle = Bundle()
            // The cast needs the caller's list to be an ArrayList at runtime, because
            // putParcelableArrayList accepts only ArrayList.
            args.putParcelableArrayList(ARGUMENT_OPTIONS_KEY, optionsList as java.util.ArrayList<out Option>)
            args.putString(ARGUMENT_TITLE_KEY, title)
            dialogFragment.arguments = args

            return dialogFragment
        }
    }

    /**
     * Set in onCreate; ConfirmSelectionListener reads and updates it, so it is unusable before
     * onCreate runs.
     */
    internal lateinit var optionsList: List<Option>
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        optionsList = arguments?.getParcelableArrayList(ARGUMENT_OPTIONS_KEY)!!
        title = arguments?.getString(ARGUMENT_TITLE_KEY)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        val texts = mutableListOf<CharSequence>()
        val checked = ArrayList<Boolean>()

        for (option in optionsList) {
            texts.add(option.text!!)
            // Each option needs non-null text and isMarked, or the !! throws while the dialog is
            // built.
            checked.add(option.isMarked!!)
        }

        val options = texts.toTypedArray()

        val builder = AlertDialog.Builder(this.activity!!, R.style.MultiSelectionDialog)

        // The same checked list goes to both listeners, so OK sees every change; the boolean array
        // only sets the initial ticks.
        builder.setMultiChoiceItems(options, checked.toBooleanArray(), CheckedChangeListener(checked))
                .setPositiveButton(getString(R.string.commons_ok), ConfirmSelectionListener(this, checked))
                .setNegativeButton(getString(R.string.commons_cancel), CancelListener(this))
                .setTitle(title)

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
