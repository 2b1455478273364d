/*
 * Holds one keyboard key: its text value, whether it appends to or replaces input, optional icon
 * and style ids, and an optional press marker.
 */
package belritix.educaria.es.alexiaprofesores.presentation.customViews.keyboard

data class KeyboardKey(val value: String,
                       val mode: EditMode? = EditMode.APPEND,
                       val drawable: Int? = 0,
                       val displayIconInsteadOfText: Boolean = false,
                       val style: Int? = 0,
                       val keyboardKeyPressListener: KeyboardComponent.KeyPressMarker? = null) {

    enum class EditMode {
        APPEND, REPLACE
    }
}
