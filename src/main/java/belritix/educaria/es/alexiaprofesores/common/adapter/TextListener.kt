/*
 * Declares one String callback, onTextValue, which is a separate type from TextCallback's onText.
 */
package belritix.educaria.es.alexiaprofesores.common.adapter

interface TextListener {
    fun onTextValue(text: String)
}
