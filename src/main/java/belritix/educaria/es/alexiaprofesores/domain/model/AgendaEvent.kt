/*
 * Immutable agenda entry with session, subject and interview ids, date, day numbers, start and end
 * times, an event type code, display data, four counters and a roll-call flag, all nullable.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class AgendaEvent(
    val guidSesion: String?,
    val guidAsignatura: String?,
    val guidEntrevista: String?,
    val fecha: String?,
    val dia: Int?,
    val diaSemana: Int?,
    val horaInicio: String?,
    val horaFinal: String?,
    val tipoEvento: Int?,
    val grupo: String?,
    val nombreAlumno: String?,
    val estadoEntrevista: Char?,
    val isEntrevistaPropia: Boolean?,
    val nombreAsignatura: String?,
    val colorAsignatura: String?,
    val numIncidencias: Int?,
    val numAnotaciones: Int?,
    val numActividades: Int?,
    val numTareas: Int?,
    val pasarLista: Boolean?
)
