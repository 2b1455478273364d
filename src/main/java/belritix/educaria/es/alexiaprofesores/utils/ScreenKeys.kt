/*
 * Holds string keys that name each screen and menu action of the app, one val per key, each set
 * once. Most are declared without a value and assigned in the init block, which runs after the
 * inline initializers when the object is first accessed. Values are matched as exact text, so
 * accented letters such as Ó in some keys and plain letters in similar ones must be kept as
 * written.
 */
package belritix.educaria.es.alexiaprofesores.utils

object ScreenKeys {

    /**
     * MENUS DE NAVEGACIÓN
     */
    private val communicationListScreen = "LISTADO_COMUNICADOS"

    /**
     * One key for each of the six main sections; each has a matching MENU_ key among the drop-down
     * menu keys below.
     */
    val agendaMainScreen: String
    val studentListMainScreen: String
    val interviewsMainScreen: String
    val communicationsMainScreen: String
    val notificationsMainScreen: String
    val profileMainScreen: String
    val sessionDetailScreen: String
    val interviewDetailScreen: String

    private val attachTaskDetailScreen = "ADJUNTAR_DETALLE_TAREA"
    private val attachActivityDetailScreen = "ADJUNTAR_DETALLE_ACTIVIDAD"
    private val attachAnnotationDetailScreen = "ADJUNTAR_DETALLE_ANOTACION"


    /**
     * PANTALLA PRINCIPAL AGENDA
     */
    val sessionFilterScreen: String
    val sessionMonthCalendarScreen: String

    /**
     * PANTALLA PRINCIPAL ALUMNOS
     */
    val studentIncidentListScreen: String

    /**
     * PANTALLA INCIDENCIAS
     */
    val incidentFormScreen: String

    /**
     * PANTALLA ANOTACIONES
     */
    val newAnnotationScreen: String
    /**
     * PANTALLA TAREAS
     */

    val sessionTaskListScreen: String
    val taskDetailScreen: String


    /**
     * PANTALLA PASAR LISTA
     */
    val studentEvaluateListScreen: String

    /**
     * PANTALLA EVALUACION
     */
    val evaluationFormScreen: String

    /**
     * PANTALLA ACTIVIDADES
     */

    val sessionActivityListScreen: String
    val activityFormScreen: String

    /**
     * PANTALLA ANOTACIONES
     */

    val sessionAnnotationListScreen: String
    val sessionRatingFormScreen: String


    /**
     * PANTALLA PRINCIPAL ALUMNOS
     */

    val studentFilterScreen: String
    val studentDetailScreen: String

    /**
     * PANTALLA DETALLE ALUMNO
     */
    val studentGradesScreen: String
    val studentDocumentsScreen: String
    val studentInterviewsScreen: String
    val studentIncidentsScreen: String

    /**
     * PANTALLA INCIDENCIAS
     */

    val studentIncidentDetailScreen: String

    /**
     * PANTALLA PRINCIPAL ENTREVISTAS
     */
    val studentInterviewListScreen: String

    /**
     * PANTALLA FORMULARIO ENTREVISTAS
     */
    val newInterviewStep1Screen: String
    val newInterviewStep2Screen: String
    val newInterviewStep3Screen: String
    val interviewMonthCalendarScreen: String

    /**
     * PANTALLA PRINCIPAL COMUNICADOS
     */
    val newCommunicationScreen: String
    val communicationOptionsScreen: String
    val studentCommunicationListScreen: String
    val teacherCommunicationListScreen: String
    val groupCommunicationListScreen: String

    /**
     * PANTALLA FILTRO NOTIFICACIONES
     */
    val notificationsFilterScreen: String

    /**
     * PANTALLAS MENU DESPLEGABLE
     */
    val agendaMenuScreen: String
    val studentMenuScreen: String
    val interviewsMenuScreen: String
    val communicationsMenuScreen: String
    val notificationsMenuScreen: String
    val profileMenuScreen: String


    // MENUS

    val agendaPassRollScreen: String
    val sessionPassRollScreen: String
    val sessionAnnotationsScreen: String
    val rateSessionScreen: String
    val confirmIncidentListScreen: String
    val acceptIncidentScreen: String
    /**
     * Task deletion has both a list and a detail key, while task editing has a list key only.
     */
    val deleteTaskListScreen: String
    val editTaskListScreen: String
    val deleteTaskDetailScreen: String
    val deleteActivityListScreen: String
    val editActivityListScreen: String
    val deleteAnnotationListScreen: String
    val editAnnotationListScreen: String
    val requestInterviewStudentDetailScreen: String
    /**
     * Four keys cover approving and cancelling an interview, each from the list and from the
     * detail screen.
     */
    val approveInterviewListScreen: String
    val cancelInterviewListScreen: String
    val approveInterviewDetailScreen: String
    val cancelInterviewDetailScreen: String
    val sendNewCommunicationScreen: String
    /**
     * Shorter action keys for the three recipient kinds, separate from the recipient list screen
     * keys above.
     */
    val studentsCommunicationScreen: String
    val teachersCommunicationScreen: String
    val groupCommunicationScreen: String


    /**
     * Set where declared rather than in init, so its value exists before the init block runs.
     */
    val communicationStudentDetailScreen = "COMUNICADO_DETALLE_ALUMNO"

    /**
     * Assigns every key declared without a value; Kotlin requires each of them to get exactly one
     * assignment here.
     */
    init {
        agendaMainScreen = "AGENDA_PRINCIPAL"
        studentDetailScreen = "DETALLE_ALUMNO"
        studentListMainScreen = "ALUMNOS_LISTADO_PRINCIPAL"
        interviewsMainScreen = "ENTREVISTAS_PRINCIPAL"
        communicationsMainScreen = "COMUNICADOS_PRINCIPAL"
        notificationsMainScreen = "NOTIFICACIONES_PRINCIPAL"
        profileMainScreen = "PERFIL_PRINCIPAL"
        sessionDetailScreen = "DETALLE_SESIÓN"
        interviewDetailScreen = "DETALLE_ENTREVISTA"
        sessionFilterScreen = "FILTRO_SESIÓN"
        sessionMonthCalendarScreen = "CALENDARIO_MENSUAL_SESION"
        studentIncidentListScreen = "LISTADO_ALUMNOS_INCIDENCIA"
        incidentFormScreen = "FORMULARIO_INCIDENCIA"
        newAnnotationScreen = "NUEVA_ANOTACION"
        sessionTaskListScreen = "LISTADO_TAREAS_SESION"
        taskDetailScreen = "DETALLE_TAREA"
        studentEvaluateListScreen = "LISTADO_ALUMNOS_EVALUAR"
        evaluationFormScreen = "FORMULARIO_EVALUACIÓN"
        sessionActivityListScreen = "LISTADO_ACTIVIDADES_SESION"
        activityFormScreen = "FORMULARIO_ACTIVIDAD"
        sessionAnnotationListScreen = "LISTADO_ANOTACIONES_SESION"
        sessionRatingFormScreen = "FORMULARIO_VALORACION_SESION"
        studentFilterScreen = "FILTRO_ALUMNOS"
        studentGradesScreen = "CALIFICACIONES_ALUMNO"
        studentDocumentsScreen = "DOCUMENTOS_ALUMNO"
        studentInterviewsScreen = "ENTREVISTAS_ALUMNO"
        studentIncidentsScreen = "INCIDENCIAS_ALUMNO"
        studentIncidentDetailScreen = "DETALLE_INCIDENCIA_ALUMO"
        studentInterviewListScreen = "LISTADO_ALUMNOS_ENTREVISTAS"
        newInterviewStep1Screen = "NUEVA_ENTREVISTA_PASO1"
        newInterviewStep2Screen = "NUEVA_ENTREVISTA_PASO2"
        newInterviewStep3Screen = "NUEVA_ENTREVISTA_PASO3"
        interviewMonthCalendarScreen = "CALENDARIO_MENSUAL_ENTREVISTA"
        newCommunicationScreen = "NUEVO_COMUNICADO"
        communicationOptionsScreen = "OPCIONES_COMUNICADO"
        studentCommunicationListScreen = "LISTADO_ALUMNOS_COMUNICADO"
        teacherCommunicationListScreen = "LISTADO_PROFESORES_COMUNICADO"
        groupCommunicationListScreen = "LISTADO_GRUPOS_COMUNICADO"
        notificationsFilterScreen = "FILTRO_NOTIFICACIONES"
        agendaMenuScreen = "MENU_AGENDA"
        studentMenuScreen = "MENU_ALUMNO"
        interviewsMenuScreen = "MENU_ENTREVISTAS"
        communicationsMenuScreen = "MENU_COMUNICADOS"
        notificationsMenuScreen = "MENU_NOTIFICACIONES"
        profileMenuScreen = "MENU_PERFIL"
        agendaPassRollScreen = "PASAR_LISTA_AGENDA"
        sessionPassRollScreen = "PASAR_LISTA_SESION"
        sessionAnnotationsScreen = "ANOTACIONES_SESION"
        rateSessionScreen = "VALORAR_SESION"
        confirmIncidentListScreen = "CONFIRMAR_LISTA_INCIDENCIAS"
        acceptIncidentScreen = "ACEPTAR_INCIDENCA"
        deleteTaskListScreen = "ELIMINAR_LISTADO_TAREA"
        editTaskListScreen = "EDITAR_LISTADO_TAREA"
        deleteTaskDetailScreen = "ELIMINAR_DETALLE_TAREA"
        deleteActivityListScreen = "ELIMINAR_LISTADO_ACTIVIDADES"
        editActivityListScreen = "EDITAR_LISTADO_ACTIVIDADES"
        deleteAnnotationListScreen = "ELIMINAR_LISTADO_ANOTACIONES"
        editAnnotationListScreen = "EDITAR_LISTADO_ANOTACIONES"
        requestInterviewStudentDetailScreen = "SOLICITAR_ENTREVISTA_DETALLE_ALUMNO"
        approveInterviewListScreen = "APROBAR_LISTADO_ENTREVISTA"
        cancelInterviewListScreen = "ANULAR_LISTADO_ENTREVISTA"
        approveInterviewDetailScreen = "APROBAR_DETALLE_ENTREVISTA"
        cancelInterviewDetailScreen = "ANULAR_DETALLE_ENTREVISTA"
        sendNewCommunicationScreen = "ENVIAR_NUEVO_COMUNICADO"
        studentsCommunicationScreen = "ALUMNOS_COMUNICADO"
        teachersCommunicationScreen = "PROFESORES_COMUNICADO"
        groupCommunicationScreen = "GRUPO_COMUNICADO"
    }
}
