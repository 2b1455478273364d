package belritix.educaria.es.alexiaprofesores.utils

/**
 * Joins, filters and defaults the strings and string lists shown on screen or sent as filters.
 */
object StringListUtils {

    val instance: StringListUtils
        get() = this

    /**
     * Joins the entries with ", ". A null list gives null.
     */
    fun joinWithSeparator(list: List<String>?): String? =
        list?.joinToString(AppConstants.commaSeparator + AppConstants.spaceSeparator)

    /**
     * Joins the entries with a newline; a null list gives an empty string.
     */
    fun joinWithNewlines(list: List<String>?): String = list.orEmpty().joinToString("\n")

    fun orEmpty(value: String?): String = value.orEmpty()

    /**
     * Drops blank entries; a null list gives an empty list.
     */
    fun filterNonBlank(list: List<String>?): List<String> = list.orEmpty().filter { it.isNotBlank() }
}
