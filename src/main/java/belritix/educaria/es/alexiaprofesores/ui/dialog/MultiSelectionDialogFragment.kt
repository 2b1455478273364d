/*
 * Shows a titled single-choice list of options and hands the choice back to the target fragment.
 * newInstance stores the options and title in the arguments, onCreate restores them, and
 * onCreateDialog preselects the marked option. Taps update markedElement through
 * OptionSelectListener. OptionConfirmListener copies that index into every option's marked flag
 * before returning the list.
 */
package belritix.educaria.es.alexiaprofesores.ui.dialog

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.utils.AppConfig
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseDialogFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Option
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AlertDialog

class MultiSelectionDialogFragment : BaseDialogFragment() {

    companion object {
        private const val TAG = "MultiSelectionDialog"
        internal var ARG_OPTIONS_ARRAY = "argumentOptionsArray"
        private var ARG_TITLE = "argumentTitle"

        fun newInstance(optionsList: List<Option>, title: String): MultiSelectionDialogFragment {
            val fragment = MultiSelectionDialogFragment()
            val args = Bundle()
            // The cast requires the caller to pass an ArrayList; any other List type throws
            // ClassCastException here.
            args.putParcelableArrayList(ARG_OPTIONS_ARRAY, optionsList as ArrayList<out Parcelable>)
            args.putString(ARG_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit internal var optionsList: List<Option>
    lateinit private var title: String
    /**
     * Index of the chosen row; it starts at 0, so the first row is preselected when no option is
     * marked.
     */
    internal var markedElement: Int = 0

    internal fun updateMarkedState() {
        optionsList.forEachIndexed { i, option ->
            option.marked = i == markedElement
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        optionsList = arguments?.getParcelableArrayList<Option>(ARG_OPTIONS_ARRAY)!!
        title = arguments?.getString(ARG_TITLE)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        val optionsArray = optionsList.foldIndexed(ArrayList<CharSequence>(), {i, acc, current ->
            val optionText = if (current.identifier == AppConfig.emptyUuid) getString(R.string.single_selection_none_option) else current.text!!
            acc.add(optionText)
            if (current.marked!!) markedElement = i
            acc
        }).toTypedArray()

        val builder = AlertDialog.Builder(activity!!,R.style.SingleSelectionDialog)
                .setSingleChoiceItems(optionsArray, markedElement, OptionSelectListener(this))
                .setPositiveButton(getString(R.string.commons_ok), OptionConfirmListener(this))
                .setNegativeButton(getString(R.string.commons_cancel), OptionCancelListener(this))
                .setTitle(title)
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
