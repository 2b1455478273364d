/*
 * Shows a form for editing the value of one evaluation and reports the result to the host
 * activity. The evaluation arrives through arguments built by newInstance. onCreate reads it and
 * builds a decimal filter from its minimum note, maximum note and decimal count. setupViews then
 * fills the text field and the answer picker. The text watcher and the picker listener set the
 * shared modified flag. The save menu item checks that flag: if it is set, the input is validated,
 * stored and reported as changed; otherwise the form is reported as unchanged.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.common.adapter.EvaluationListener
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.utils.DecimalInputFilter
import belritix.educaria.es.alexiaprofesores.utils.NumberUtils
import belritix.educaria.es.alexiaprofesores.utils.ScreenKeys

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_evaluation.*

class EvaluationFragment : BaseFragment() {

    // Set to true by DescriptionTextWatcher and EvaluationValueListener, and decides whether
    // saving reports a change.
    internal var modified: Boolean = false
    // Assigned only when the host context implements EvaluationListener, and both menu actions
    // call it.
    private lateinit var listener: EvaluationListener
    // Built in onCreate, before the view exists, so setupViews can apply it directly.
    private lateinit var filters: Array<InputFilter>

    // Also read and written by EvaluationValueListener, which stores each picked answer into
    // value.
    lateinit var evaluationDefinition: Evaluation

    private val textWatcher = DescriptionTextWatcher(this)

    companion object {
        private const val TAG = "EvaluationFragment"
        private const val savedCurrentItemKey = "savedCurrentItem"
        val argumentKey = "ArgumentEvaluationDefinition"

        // The evaluation must be stored under argumentKey, because onCreate unwraps it with !! and
        // fails without it.
        fun newInstance(evaluationDefinition: Evaluation): EvaluationFragment {
            return EvaluationFragment().also {
                val args = Bundle()
                args.putParcelable(argumentKey, evaluationDefinition)
                it.arguments = args
            }
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is EvaluationListener) {
            listener = context
        }
        if (context is EvaluationListener) {
            listener = context
        }
    }
    override fun getScreenTitle(): String {
        return TAG
    }

    // Save validates and submits the form, while the home button reports that nothing changed.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.menu_item_save_evaluation -> {
                submitEvaluation()
                true
            }

            android.R.id.home -> {
                listener.onEvaluation(false,evaluationDefinition)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The evaluation is always taken from the arguments, not from the saved instance state.
        evaluationDefinition = arguments?.getParcelable<Evaluation>(argumentKey)!!
        // minNote, maxNote and decimalNumber must be non-null here or creating the fragment
        // throws.
        filters = arrayOf(DecimalInputFilter(evaluationDefinition.minNote!!.toDouble(),evaluationDefinition.maxNote!!.toDouble(),evaluationDefinition.decimalNumber!!))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(savedCurrentItemKey, evaluationDefinition)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        AlexiaTeacherApplication.instance?.firebaseAnalytics?.setCurrentScreen(
                activity!!,
                ScreenKeys.evaluationFormScreen,
                null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_evaluation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic view references used by setupViews only resolve once the view has been
        // created.
        setupViews()
    }
    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.evaluations_menu, menu)
    }

    // A numeric input must lie between the evaluation's minimum and maximum notes.
    private fun isInputValid(): Boolean {
        // Non-numeric text, such as a picked non-numeric answer, passes unchecked. Numeric text
        // must lie within the bounds: with a minimum of 0 and a maximum of 10, "11" fails and
        // "7.5" passes.
        if (NumberUtils.isNumeric(descriptionTextView.text.toString())) {
            if( descriptionTextView.text.toString() == "" || descriptionTextView.text.toString().toDouble() < evaluationDefinition.minNote!! || descriptionTextView.text.toString().toDouble() > evaluationDefinition.maxNote!!){
                // The message is assembled as the prefix, then the minimum, the joining word and
                // the maximum.
                inputErrorMessage.text = getString(R.string.evaluation_must_introduce_a_value) + evaluationDefinition.minNote!! + getString(R.string.commons_and) + evaluationDefinition.maxNote!!
                return false
            }
        }


        return true
    }

    private fun submitEvaluation() {
        if(modified){
            if(isInputValid()){
                // On invalid input nothing is stored or reported, and the form stays open showing
                // the error message.
                evaluationDefinition.value = descriptionTextView.text.toString()
                listener.onEvaluation(true,evaluationDefinition)
            }
        }else{
            listener.onEvaluation(false,evaluationDefinition)
        }

    }

    private fun setupViews() {
        descriptionTextView.setText(evaluationDefinition.value)
        // Picker indices run from 0 to size-1 and index into answersOptions. For example, three
        // options give a maxValue of 2.
        evaluationResponsePicker.maxValue = evaluationDefinition.answersOptions!!.size -1
        evaluationResponsePicker.minValue = 0
        evaluationResponsePicker.displayedValues = evaluationDefinition.answersOptions!!.toTypedArray()
        evaluationResponsePicker.wrapSelectorWheel = true
        evaluationResponsePicker.setOnValueChangedListener(EvaluationValueListener(this))
        // DescriptionTouchListener hit-tests this end drawable to clear the field.
        descriptionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delete_attachment, 0)
        descriptionTextView.filters = filters
        // The watcher is added after the initial setText, so loading the stored value does not
        // mark the form modified.
        descriptionTextView.addTextChangedListener(textWatcher)

        descriptionTextView.setOnTouchListener(DescriptionTouchListener(this))
    }


}
