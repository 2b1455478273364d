/*
 * Maps each recipient kind to its integer tipoDestinatario, and fromValue scans the entries for a
 * match.
 */
package belritix.educaria.es.alexiaprofesores.recipient

enum class RecipientType(val tipoDestinatario: Int) {
    TIPO_DESTINATARIO_STUDENT(0),
    TIPO_DESTINATARIO_TEACHER(1),
    TIPO_DESTINATARIO_GROUP(2),
    TIPO_DESTINATARIO_FOOTER(3),
    TIPO_DESTINATARIO_OTHER(4);

    companion object {
        /**
         * Unmatched values such as 7 return TIPO_DESTINATARIO_OTHER, the same result as passing 4.
         */
        fun fromValue(value: Int) : RecipientType {
            values().forEach {
                if (it.tipoDestinatario == value) return it
            }
            return TIPO_DESTINATARIO_OTHER
        }
    }
}
