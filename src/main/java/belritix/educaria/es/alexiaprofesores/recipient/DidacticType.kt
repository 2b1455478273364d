/*
 * Gives each TIPO_PROG_DIDACTICA kind a fixed integer value, from 0 to 3 in declaration order.
 */
package belritix.educaria.es.alexiaprofesores.recipient

enum class DidacticType(val value: Int) {
    TIPO_PROG_DIDACTICA_TASK(0),
    TIPO_PROG_DIDACTICA_ACTIVITY(1),
    TIPO_PROG_DIDACTICA_NONE(2),
    TIPO_PROG_DIDACTICA_ANOTATIONS(3)
}
