/*
 * Lists languages, each with a country code, a locale language tag and a tag used for dates, and
 * resolves a position index to an entry.
 */
package belritix.educaria.es.alexiaprofesores.recipient

enum class Language(val country: String, val localeLanguage: String, val localeDate: String) {
    SPANISH("ES","es", "es"),
    CATALAN("", "ca", "ca"),
    ENGLISH("GB","en", "en"),
    BASQUE("", "eu", "eu"),
    GALICIAN("", "gl", "gl"),
    FRENCH("FR", "fr", "fr"),
    GERMAN("DE", "de", "de"),
    VALENCIAN("", "va", "ca"),
    CHILEAN("CL", "es", "es"),
    PERUAN("PE", "es", "es");

    companion object {
        /**
         * Indexes values() by declaration order, so reordering entries changes the results. For
         * example, 2 gives ENGLISH, while -1 or 10 fall back to SPANISH.
         */
        fun fromIndex(index: Int) : Language{
            if (index >= 0 && values().size > index)
                return values()[index]
            else return SPANISH
        }
    }
}
