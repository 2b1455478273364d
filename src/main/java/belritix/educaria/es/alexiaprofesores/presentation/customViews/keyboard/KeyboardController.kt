/*
 * Drives the evaluation keyboard: it wires two KeyboardComponent grids and the toolbar to itself,
 * checks numeric input shown in resultView and animates the activity between keyboard layouts.
 * Numeric presses reach handleKeyPress through KeyInputListener, while picker presses only copy
 * the key text through showKeyText. Toolbar clicks go through ToolbarActionHandler, which reads
 * and writes keyboardMode, resultView, evaluationId and onEnterValueListener here. setup must run
 * before a submit, because it assigns evaluationId.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard.KeyboardKey.EditMode
import belritix.educaria.es.alexiaprofesores.presentation.evaluation.EvaluationActivity
import belritix.educaria.es.alexiaprofesores.utils.setSelectedKeyboard
import android.content.Context
import android.support.annotation.LayoutRes
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.TextView

/**
 * Class responsible to control keyboard events and
 * to handle keyboard actions.
 */
class KeyboardController(
    internal val context: Context,
    private val numericKeyboard: KeyboardComponent,
    private val pickerKeyboard: KeyboardComponent,
    keyboardToolbar: KeyboardToolbar,
    internal val resultView: TextView
) {
    /**
     * Starts as NONE; ToolbarActionHandler updates it when the user picks a keyboard from the
     * toolbar.
     */
    var keyboardMode: KeyboardMode = KeyboardMode.NONE
    /**
     * Must be assigned before the toolbar submit runs, or reading this lateinit property throws.
     */
    lateinit var onEnterValueListener: EnterValueListener
    internal lateinit var evaluationId: String

    /**
     * Sets both components' lateinit onKeyPressListener before any key can be clicked, then fills
     * the numeric grid with the default keys.
     */
    init {
        numericKeyboard.onKeyPressListener = KeyInputListener(this)
        pickerKeyboard.onKeyPressListener = KeyDisplayListener(this)
        keyboardToolbar.setOnClickListener(ToolbarActionHandler(this))
        setNumericKeyboardKeys()
    }

    /**
     * Stores keyboard mode and applies the correct layout
     * mode for keyboard type
     */
    fun setup(context: Context, keyboard: KeyboardMode, evaluationId: String) {

        this.evaluationId = evaluationId

        // The selection is stored through this.context, while the layout change below uses the
        // context argument.
        this.context.setSelectedKeyboard(keyboard)

        when (keyboard) {
            KeyboardMode.PICKER -> {
                transitionToLayout(context, R.layout.activity_evaluation_picker_keyboard)
            }
            KeyboardMode.NUMERIC -> {
                transitionToLayout(context, R.layout.activity_evaluation_numeric_keyboard)
            }
            else -> {
                transitionToLayout(context, R.layout.activity_evaluation_flow)
            }
        }
    }

    /**
     * Displays the text of the key that is being pressed on the keyboard
     * to the user.
     */
    fun showKeyText(keyboardKey: KeyboardKey) {
        resultView.text = keyboardKey.value
    }

    /**
     * Computes newValue, which is either the key's own text, to be appended or to replace the
     * text, or for del the text minus its last character.
     */
    fun handleKeyPress(keyboardKey: KeyboardKey) {
        val currentValue = resultView.text.toString()
        var newValue = ""

        when {
            // On empty text, del yields an empty string, which is still applied below.
            keyboardKey.value == "del" -> if (currentValue.isNotEmpty()) {
                newValue = currentValue.substring(0, currentValue.length - 1)
            }
            // A dot is accepted once, after at least one digit, and only while the result stays
            // below 10: "7" becomes "7.", but "10" is refused because 10.0 is not below 10.
            keyboardKey.value == "." -> {
                val isDoubleValue = (currentValue + keyboardKey.value).toDoubleOrNull()
                val isLessThanTen = isDoubleValue != null && isDoubleValue < 10
                if (!currentValue.contains(keyboardKey.value) && currentValue.isNotEmpty() && isLessThanTen) {

                    newValue = keyboardKey.value
                }
            }
            else -> {
                val isDoubleValue = (currentValue + keyboardKey.value).toDoubleOrNull()
                val digits = (currentValue + keyboardKey.value).split(".")
                // Digits allow up to 10 inclusive, no leading zero in a multi-digit integer part,
                // and one or two decimals: "9.5" plus "5" gives 9.55, "9.55" plus "5" fails the
                // decimal check, "0" plus "5" fails the zero check and "1" plus "1" exceeds 10.
                val isLessThanTen = isDoubleValue != null && isDoubleValue <= 10
                val canReplaceZero = (digits.size >= 2 || digits[0].length <= 1 || !digits[0].startsWith("0"))
                val isAcceptableWithDecimalValues =
                    digits.size < 2 || digits.size > 1 && digits[1].isNotEmpty() && digits[1].length < 3
                if (isLessThanTen && canReplaceZero && isAcceptableWithDecimalValues) {
                    newValue = keyboardKey.value
                }
            }
        }

        // A refused key leaves newValue empty and the text unchanged; del skips this check so
        // removing the last character still takes effect.
        if (newValue.isBlank() && keyboardKey.value != "del") {
            return
        }

        // The default del key uses REPLACE, so the shortened value replaces the whole text.
        if (keyboardKey.mode == EditMode.REPLACE) {
            resultView.text = newValue
        } else {
            resultView.text = resultView.text.toString() + newValue
        }
    }

    fun setNumericKeyboardKeys(numericKeys: ArrayList<String>? = null) {
        // A null or empty list falls back to the digits 1 to 9, the dot, 0 and del.
        val keys = if (numericKeys.isNullOrEmpty())
            arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "del")
        else
            numericKeys

        val keysIds = keys.map {
            // del becomes an icon key with the backspace drawable and REPLACE mode; the dot only
            // gets a different style.
            when (it) {
                "del" -> KeyboardKey(
                    it,
                    EditMode.REPLACE,
                    R.drawable.ic_backspace_outline,
                    true,
                    R.style.KeyboardButton_DecimalDelete
                )
                "." -> KeyboardKey(
                    it,
                    style = R.style.KeyboardButton_DecimalDelete
                )
                else -> KeyboardKey(it)
            }
        }

        numericKeyboard.setKeys(keysIds)
    }

    fun setPickerKeys(keys: ArrayList<String>?) {
        // A null list returns early and leaves the picker grid as it was; every picker key uses
        // REPLACE.
        var keysIds: List<KeyboardKey>? = if (keys == null) return else keys.map { KeyboardKey(it, EditMode.REPLACE) }
        pickerKeyboard.setKeys(keysIds!!)
    }

    /**
     * Handles layout transition when keyboard type changes
     */
    internal fun transitionToLayout(context: Context, @LayoutRes layoutId: Int) {
        // The context must be an EvaluationActivity, or the cast throws ClassCastException; the
        // constraints are copied from the given layout resource.
        val container = (context as EvaluationActivity).findViewById<ConstraintLayout>(R.id.clEvaluations)
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, layoutId)

        // Create a ChangeBounds transition
        val changeBounds = ChangeBounds()
        // Add interpolator
        changeBounds.interpolator = AnticipateOvershootInterpolator(1.0f)
        // Change the animation duration.
        changeBounds.duration = 400L

        // Apply the ChangeBounds transition
        TransitionManager.beginDelayedTransition(container, changeBounds)
        // beginDelayedTransition must come before applyTo so the constraint change animates over
        // 400 ms instead of jumping.
        constraintSet.applyTo(container)
    }

    enum class KeyboardMode {
        NONE,
        PICKER,
        NUMERIC
    }

    companion object {
        fun parse(value: String): KeyboardMode {
            // Matches the enum name exactly, with case counting: "PICKER" gives PICKER, while
            // "picker" or an unknown string gives NONE.
            return KeyboardMode.values().find { mode -> mode.name == value } ?: KeyboardMode.NONE
        }
    }

    /**
     * Listener to add a method that must be
     * called once we submit the value in the keyboard controller.
     */
    interface EnterValueListener {
        /**
         * ToolbarActionHandler calls this on submit with the current result text and the
         * evaluationId set by setup.
         */
        fun onValueEntered(value: String, evaluationId: String)
    }
}
