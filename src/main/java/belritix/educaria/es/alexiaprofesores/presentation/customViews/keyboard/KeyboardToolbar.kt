package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Toolbar with numeric, picker and check icons; switching between keyboards and submitting goes
 * through ToolbarActions.
 */
class KeyboardToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * sets keyboard listener
     */
    lateinit var actionClickListener: ToolbarActions

    // inflate layout
    init {
        inflateLayout()
    }

    /**
     * uses Layout Inflater system service to inflate layout
     */
    private fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.component_keyboard_toolbar, this, true)
    }

    /**
     * set keyboard layout clicks and creates Toolbar click actions
     */
    fun setOnClickListener(actionClickListener: ToolbarActions) {

        // Overloads rather than replaces View.setOnClickListener, since it takes ToolbarActions;
        // the icons looked up below only exist after inflation in init.
        this.actionClickListener = actionClickListener

        // Each icon selects its own keyboard: PickerKeyboardClickListener reports numeric, NumericKeyboardClickListener picker.
        findViewById<ImageView>(ViewIds.ivNumericKeyboard)
            .setOnClickListener(PickerKeyboardClickListener(this, actionClickListener))

        findViewById<ImageView>(ViewIds.ivPickerKeyboard)
            .setOnClickListener(NumericKeyboardClickListener(this, actionClickListener))

        findViewById<ImageView>(ViewIds.ivCheck)
            .setOnClickListener(ToolbarActionClickListener(actionClickListener))
    }

    /**
     * listener responsible to handle actions that occur when
     * a Toolbar button is clicked on toolbar.
     */
    interface ToolbarActions {
        /**
         * Called when the numeric keyboard icon is tapped.
         */
        fun onNumericSelected()
        /**
         * Called when the picker keyboard icon is tapped.
         */
        fun onPickerSelected()
        /**
         * Called when the check icon is tapped to submit the value.
         */
        fun onSubmit()
    }
}
