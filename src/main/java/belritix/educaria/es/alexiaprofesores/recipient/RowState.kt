/*
 * Assigns each ROW_ESTADO state a fixed integer, from NONE at 0 through DELETED at 3.
 */
package belritix.educaria.es.alexiaprofesores.recipient

enum class RowState(val value: Int) {
    ROW_ESTADO_NONE(0),
    ROW_ESTADO_CREATED(1),
    ROW_ESTADO_MODIFIED(2),
    ROW_ESTADO_DELETED(3);
}
