package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * Grid of keys built from a list of KeyboardKey; presses are forwarded to onKeyPressListener,
 * which must be assigned before the first click.
 */
class KeyboardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var keys: List<KeyboardKey>? = null  // list with keys to write on keyboard
    private var isImageKey = false                    // whether the key being added is an image key

    // inflate layout
    init {
        inflateLayout()
    }

    /**
     * sets keyboard listener to keys
     */
    lateinit var onKeyPressListener: OnKeyPressListener

    /**
     * uses Layout Inflater system service to inflate layout
     */
    private fun inflateLayout() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.component_keyboard, this, true)
    }

    /**
     * creates a button for the keyboard keys
     */
    private fun createButton(key: KeyboardKey): Button {
        // A null or 0 style falls back to the default key style.
        val style = if (key.style == null || key.style == 0) R.style.KeyboardButton_Default else key.style
        val button = Button(context, null, 0, style)
        button.text = key.value
        button.layoutParams = getGridParams()

        return button
    }

    /**
     * Returns grid parameters for buttons and image keys
     */
    private fun getGridParams(): GridLayout.LayoutParams {

        // Row and column specs each carry weight 1 with FILL, so every cell stretches to an equal
        // share of the grid.
        val p = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f)
        )

        p.height = dpToPx(55)
        // Zero width lets the column weight set the size, so columns end up equal whatever the
        // label lengths.
        p.width = dpToPx(0)

        return p
    }

    /**
     * sets how many rows the keyboard will have
     */
    private fun setKeyboardRowCount(keyCount: Int) {
        (findViewById<GridLayout>(ViewIds.keyboardRoot).rowCount) =
            keyCount / findViewById<GridLayout>(ViewIds.keyboardRoot).columnCount
    }

    /**
     * sets keyboard keys
     */
    fun setKeys(keys: List<KeyboardKey>) {

        // remove all keys from keyboard
        findViewById<GridLayout>(ViewIds.keyboardRoot).removeAllViews()

        // setKeys can be called again with a new list; clearing the grid first keeps old keys from
        // piling up next to the new ones.
        this.keys = keys
        // Row count is keys.size divided by the layout's column count with integer division; with
        // 3 columns, 12 keys give 4 rows and any remainder is dropped.
        setKeyboardRowCount(keys.size)

        for (key in keys) {

            // A key is drawn as an image only when displayIconInsteadOfText is true and drawable is not 0; any
            // other key becomes a text Button.
            isImageKey = key.drawable == null || key.drawable != 0
            isImageKey = isImageKey && key.displayIconInsteadOfText

            val keyboardButton: View = if (isImageKey)
                createImageKeyView(key)
            else
                createButton(key)

            // Each view gets its own listener bound to its key, so a press reports exactly which
            // key was hit.
            keyboardButton.setOnClickListener(KeyClickListener(key, this))
            findViewById<GridLayout>(ViewIds.keyboardRoot).addView(keyboardButton)
        }
    }

    /**
     * creates image key view
     */
    private fun createImageKeyView(key: KeyboardKey): RelativeLayout {

        val style = if (key.style == null || key.style == 0)
            R.style.KeyboardButton_Default
        else
            key.style

        val layout = RelativeLayout(context, null, 0, style)
        layout.gravity = Gravity.CENTER
        layout.layoutParams = getGridParams()

        // image view
        val image = ImageView(context)
        // drawable must be non-null here; a null value throws NullPointerException.
        image.setImageResource(key.drawable!!)
        image.layoutParams = RelativeLayout.LayoutParams(48, 48)

        layout.addView(image)
        return layout
    }

    /**
     * transform dp to pixel
     */
    private fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Uses system display density, rounded up; 55 dp at density 2.625 is 144.375, which
        // becomes 145 px.
        return Math.ceil((dp * displayMetrics.density).toDouble()).toFloat().toInt()
    }

    /**
     * Interface to notify when a keyboard button is pressed
     */
    interface OnKeyPressListener {
        fun onKeyPressed(keyboardKey: KeyboardKey)
    }

    interface KeyPressMarker
}
