/*
 * Declares two callbacks, one for changed text and one for an enabled state.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface ToggleTextListener {
    fun onTextChanged(text: String)

    fun onEnabled(enabled: Boolean)
}
