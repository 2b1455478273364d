package belritix.educaria.es.alexiaprofesores.data.remote.api

import belritix.educaria.es.alexiaprofesores.domain.model.ActivitiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AgendaResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AllStudentsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AnnotationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationDetailResponse
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationsByUserResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ConfirmList
import belritix.educaria.es.alexiaprofesores.domain.model.DutiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsByStudentAndEdProgrammingResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetCentersResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetInfoResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailByStudentResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailDeleteBody
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailJustifyBody
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesListByStudentResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesValuesByStudentAndSessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewDetailResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewObservation
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewStatus
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewsByTeacherResponse
import belritix.educaria.es.alexiaprofesores.domain.model.LoginResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsFiltersListResponse
import belritix.educaria.es.alexiaprofesores.domain.model.NotificationsListResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ParticipantsListResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PasswordRecoveryResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostAssessmentResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostEvaluationResponse
import belritix.educaria.es.alexiaprofesores.domain.model.PostResponse
import belritix.educaria.es.alexiaprofesores.domain.model.RelatedActivitiesByAnnotationResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SchedulesListResponse
import belritix.educaria.es.alexiaprofesores.domain.model.SendCommunicationPostBody
import belritix.educaria.es.alexiaprofesores.domain.model.SendInterviewPostBody
import belritix.educaria.es.alexiaprofesores.domain.model.SessionDetailResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentDocumentsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentMarksResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentProfileResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsByProgramacionDidacticaResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsFiltersResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsTutorsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.TeacherProfileResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.RecoverPasswordBody
import belritix.educaria.es.alexiaprofesores.presentation.model.ProfileImagePostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Interfaz de Retrofit para definir los endpoints de la API.
 *
 * Esta interfaz define todos los endpoints que la aplicación puede consumir en el backend.
 * Cada función representa una petición HTTP (GET, POST, etc.) a un endpoint específico.
 */
interface ApiService {

    /**
     * Obtiene información general del servidor.
     *
     * Endpoint: GET /CAWebService/Movilidad.svc/GetInfo
     *
     * @param codigoApp Código identificador de la aplicación (requerido).
     * @param version Versión de la aplicación.
     * @return Call<GetInfoResponse> con la información del servidor.
     */
    @GET("/CAWebService/Movilidad.svc/GetInfo")
    fun getInfo(
        @Query("codigoApp") codigoApp: String,
        @Query("version") version: String
    ): Call<GetInfoResponse>

    /**
        * Inicia sesión en la aplicación con las credenciales proporcionadas.

        * Endpoint: GET /AcWebService/Login.svc/APP_PROF_GET_LOGIN
        *
        * @param codInstitucion Código identificador de la institución educativa
        * @param nickname Nombre de usuario o identificador del profesor/tutor
        * @param password Contraseña del usuario
        * @param check Valor de validación de la petición
        * @param idcentro ID del centro seleccionado (null si no se especifica)
        * @param version Versión de la aplicación
        * @return Call<LoginResponse> con la información de la sesión del usuario
        */
    @GET("/AcWebService/Login.svc/APP_PROF_GET_LOGIN")
    fun getLogin(
        @Query("codInstitucion") codInstitucion: String?,
        @Query("nickname") nickname: String?,
        @Query("password") password: String?,
        @Query("check") check: String,
        @Query("idcentro") idcentro: Int?,
        @Query("version") version: String?,
        @Query("tokenPush") tokenPush: String?,
        @Query("so") so: Int
    ): Call<LoginResponse>

    /**
     * Cierra la sesión del usuario y elimina el token de notificaciones.
     *
     * Endpoint: GET /AcWebService/Login.svc/APP_PROF_GET_LOGOUT
     *
     * @param token Token de autenticación del usuario.
     * @param tokenPush Token push del dispositivo.
     * @param so Código del sistema operativo.
     * @param version Versión de la aplicación.
     * @return Call<LoginResponse> con las opciones de visualización del usuario.
     */
    @GET("AcWebService/Login.svc/APP_PROF_GET_LOGOUT")
    fun getLogout(
        @Query("token") token: String,
        @Query("tokenPush") tokenPush: String?,
        @Query("so") so: Int,
        @Query("version") version: String
    ): Call<LoginResponse>

    /**
     * Actualiza el token push del dispositivo en el backend.
     *
     * Endpoint: GET /AcWebService/Login.svc/APP_PROF_SET_TOKEN_PUSH
     *
     * @param token Token de autenticación del usuario.
     * @param tokenPush Token push del dispositivo (requerido).
     * @param version Versión de la aplicación.
     * @return Call<LoginResponse> con confirmación de la actualización.
     */
    @GET("AcWebService/Login.svc/APP_PROF_SET_TOKEN_PUSH")
    fun setTokenPush(
        @Query("token") token: String,
        @Query("tokenPush") tokenPush: String,
        @Query("so") so: Int,
        @Query("version") version: String
    ): Call<LoginResponse>

    /**
     * Obtiene la lista de centros educativos del tutor.
     *
     * Endpoint: GET /AcWebService/Login.svc/APP_PROF_GET_CENTROS
     *
     * @param codInstitucion Código identificador de la institución (requerido).
     * @param nickname Nombre de usuario o identificador del tutor (opcional).
     * @param password Contraseña del usuario (opcional).
     * @param check Valor de validación de la petición.
     * @param version Versión de la aplicación.
     * @return Call<GetCentersResponse> con la lista de centros educativos.
     */
    @GET("/AcWebService/Login.svc/APP_PROF_GET_CENTROS")
    fun getCenters(
        @Query("codInstitucion") codInstitucion: String,
        @Query("nickname") nickname: String,
        @Query("password") password: String,
        @Query("check") check: String,
        @Query("version") version: String?
    ): Call<GetCentersResponse>

    /**
     * Obtiene los comunicados del tutor.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_GET_COMUNICADOS
     *
     * @param token Token de autenticación del usuario.
     * @param tipoCarga Tipo de carga.
     * @param version Versión de la aplicación.
     * @param pagina Número de página para paginación.
     * @param pageSize Tamaño de página para paginación.
     * @return Call<CommunicationsByUserResponse> con la lista de comunicados.
     */
    @GET("AcWebService/Comunicacion.svc/APP_GET_COMUNICADOS")
    fun getCommunications(
        @Query("token") token: String,
        @Query("tipoCarga") tipoCarga: Int,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<CommunicationsByUserResponse>

    /**
     * Obtiene las notificaciones del usuario.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_NOTIFICACIONES
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param pagina Número de página para paginación (requerido).
     * @param pageSize Tamaño de página para paginación.
     * @param filtroEntrevistas Flag para filtrar entrevistas (requerido).
     * @param filtraIncidencias Guid de la incidencia a filtrar o Guid vacío (requerido).
     * @param version Versión de la aplicación.
     * @return Call<NotificationsListResponse> con la lista de notificaciones.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_NOTIFICACIONES")
    fun getNotifications(
        @Query("token") token: String,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("filtroEntrevistas") filtroEntrevistas: Int?,
        @Query("filtraIncidencias") filtraIncidencias: String?,
        @Query("version") version: String?
    ): Call<NotificationsListResponse>

    /**
     * Obtiene todos los destinatarios de notificaciones.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_DESTINATARIOS
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param pagina Número de página para paginación (opcional).
     * @param pageSize Tamaño de página para paginación (opcional).
     * @param version Versión de la aplicación.
     * @param tipoDestinatario Tipo de destinatario a filtrar (requerido).
     * @param search Texto de búsqueda para filtrar destinatarios (opcional).
     * @return Call<AllDestinatariosResponse> con la lista de destinatarios disponibles.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_DESTINATARIOS")
    fun getAllDestinatarios(
        @Query("token") token: String,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("version") version: String?,
        @Query("tipoDestinatario") tipoDestinatario: Int?,
        @Query("search") search: String?,
    ): Call<AllDestinatariosResponse>

    /**
     * Obtiene todos los participantes.
     *
     * Endpoint: GET /AcWebService/Entrevistas.svc/APP_PROF_GET_PARTICIPANTES
     *
     * @param token Token de autenticación (requerido).
     * @param GuidPersona GUID del profesor (opcional).
     * @return Call<ParticipantsListResponse> con la lista de participantes.
     */
    @GET("AcWebService/Entrevistas.svc/APP_PROF_GET_PARTICIPANTES")
    fun getParticipants(
        @Query("token") token: String,
        @Query("GuidPersona") guidPersona: String,
    ): Call<ParticipantsListResponse>

    /**
     * Obtiene la lista de entrevistas por profesor.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_ENTREVISTAS_BY_PROFESOR
     *
     * @param token Token de autenticación (requerido).
     * @param version Versión de la aplicación.
     * @param filtroMes Filtro por mes (opcional).
     * @param filtroAnio Filtro por año (opcional).
     * @param filtroEstado Filtro por estado de la reunión (opcional).
     * @param filtroAlumno Filtro por alumno (opcional).
     * @param pagina Número de página para paginación (opcional).
     * @param pageSize Tamaño de página para paginación (opcional).
     * @return Call<InterviewsByTeacherResponse> con la lista de entrevistas.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_ENTREVISTAS_BY_PROFESOR")
    fun getInterviewsByTeacher(
        @Query("token") token: String,
        @Query("version") version: String?,
        @Query("filtroMes") filtroMes: Int?,
        @Query("filtroAnio") filtroAnio: Int?,
        @Query("filtroEstado") filtroEstado: Int?,
        @Query("filtroAlumno") filtroAlumno: String?,
        @Query("pagina") pagina: Int?,
        @Query("PageSize") pageSize: Int?
    ): Call<InterviewsByTeacherResponse>

    /**
     * Obtiene la información del tutor.
     *
     * Endpoint: GET /AcWebService/Filiacion.svc/APP_PROF_GET_PROFESOR_DETALLE
     *
     * @param token Token de autenticación del usuario.
     * @param version Versión de la aplicación.
     * @return Call<TeacherProfileResponse> con la información personal y profesional del tutor.
     */
    @GET("/AcWebService/Filiacion.svc/APP_PROF_GET_PROFESOR_DETALLE")
    fun getTeacherProfile(
        @Query("token") token: String?,
        @Query("version") version: String
    ): Call<TeacherProfileResponse>

    /**
     * Obtiene la lista de todos los alumnos.
     *
     * Endpoint: GET /AcWebService/Filiacion.svc/GET_STUDENTS_BY_USER
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param pagina Número de página para paginación (opcional).
     * @param pageSize Tamaño de página para paginación (opcional).
     * @param version Versión de la aplicación.
     * @return Call<AllStudentsResponse> con la lista de todos los estudiantes y estadísticas disciplinarias.
     */
    @GET("AcWebService/Filiacion.svc/GET_STUDENTS_BY_USER")
    fun getStudentsByUser(
        @Query("token") token: String,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("version") version: String?,
        @Query("filtrosGrupos") filtrosGrupos: String?,
        @Query("filtrosAsignaturas") filtrosAsignaturas: String?,
        @Query("filtrosAlumnos") filtrosAlumnos: Boolean?
    ): Call<AllStudentsResponse>

    /**
     * Obtiene la lista de tutores de los estudiantes.
     *
     * Endpoint: GET /AcWebService/Filiacion.svc/APP_PROF_GET_TUTORES_BY_ALUMNOS
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param filtrosAlumnos Alumnos a filtrar.
     * @param version Versión de la aplicación.
     * @param pagina Número de página para paginación.
     * @param pageSize Tamaño de página para paginación (opcional).
     * @return Call<StudentsTutorsResponse> con la lista de tutores de los estudiantes.
     */
    @GET("AcWebService/Filiacion.svc/APP_PROF_GET_TUTORES_BY_ALUMNOS")
    fun getTutorsByStudents(
        @Query("token") token: String,
        @Query("filtrosAlumnos") filtrosAlumnos: String,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Call<StudentsTutorsResponse>

    /**
     * Obtiene la agenda semanal filtrada.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_EVENTOS_SEMANALES
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param fechaInicio Fecha de inicio del periodo (requerido).
     * @param fechaFin Fecha de fin del periodo (requerido).
     * @param filtraSesiones Flag para filtrar sesiones (requerido).
     * @param filtraEntrevistas Flag para filtrar entrevistas (requerido).
     * @param filtraAsignaturas Guids de asignaturas a filtrar (requerido).
     * @param filtraGrupos Guids de grupos a filtrar (requerido).
     * @param version Versión de la aplicación.
     * @param pagina Número de página para paginación.
     * @param pageSize Tamaño de página para paginación.
     * @return Call<AgendaResponse> con la agenda de eventos, paginación y estadísticas.
     */
    @GET("/AcWebService/Comunicacion.svc/APP_PROF_GET_EVENTOS_SEMANALES")
    fun getWeeklyEvents(
        @Query("token") token: String?,
        @Query("fechaInicio") fechaInicio: String,
        @Query("fechaFin") fechaFin: String,
        @Query("filtraSesiones") filtraSesiones: Boolean?,
        @Query("filtraEntrevistas") filtraEntrevistas: Boolean?,
        @Query("filtraAsignaturas") filtraAsignaturas: String?,
        @Query("filtraGrupos") filtraGrupos: String?,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<AgendaResponse>

    /**
     * Obtiene la lista de documentos de un alumno por su Guid.
     *
     * Endpoint: GET /AcWebService/Filiacion.svc/APP_PROF_GET_DOCUMENTOS_BY_ALUMNO
     *
     * @param token Token de autenticación del usuario.
     * @param guidAlumno Guid del alumno.
     * @param version Versión de la aplicación.
     * @return Call<StudentDocumentsResponse> con la lista de documentos del alumno.
     */
    @GET("/AcWebService/Filiacion.svc/APP_PROF_GET_DOCUMENTOS_BY_ALUMNO")
    fun getStudentDocuments(
        @Query("token") token: String,
        @Query("guidAlumno") guidAlumno: String,
        @Query("version") version: String
    ): Call<StudentDocumentsResponse>

    /**
     * Obtiene la lista de incidencias de un alumno por su Guid.
     *
     * Endpoint: GET /AcWebService/Incidencias.svc/APP_PROF_GET_INCIDENCIAS_BY_ALUMNO
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param guidAlumno Guid del alumno (requerido).
     * @param pagina Número de página para paginación (requerido).
     * @param pageSize Tamaño de página para paginación (requerido).
     * @param version Versión de la aplicación.
     * @return Call<IncidencesListByStudentResponse> con la lista de incidencias del alumno.
     */
    @GET("AcWebService/Incidencias.svc/APP_PROF_GET_INCIDENCIAS_BY_ALUMNO")
    fun getIncidencesByStudent(
        @Query("token") token: String,
        @Query("guidAlumno") guidAlumno: String,
        @Query("pagina") pagina: Int?,
        @Query("PageSize") pageSize: Int?,
        @Query("version") version: String
    ): Call<IncidencesListByStudentResponse>

    /**
     * Obtiene la información del perfil de un alumno.
     *
     * Endpoint: GET /AcWebService/Filiacion.svc/APP_PROF_GET_ALUMNO_DETALLE
     *
     * @param token Token de autenticación del usuario.
     * @param guidAlumno Guid del alumno del que se quiere obtener la información.
     * @param version Versión de la aplicación.
     * @return Call<StudentProfileResponse> con la información personal, académica y de tutores del alumno.
     */
    @GET("AcWebService/Filiacion.svc/APP_PROF_GET_ALUMNO_DETALLE")
    fun getStudentProfile(
        @Query("token") token: String,
        @Query("guidAlumno") guidAlumno: String,
        @Query("version") version: String?
    ): Call<StudentProfileResponse>

    /**
     * Obtiene la lista de estudiantes de una sesión.
     *
     * Endpoint: GET /AcWebService/Evaluacion.svc/APP_PROF_GET_ALUMNOS_BY_SESION
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param guidAsignatura Guid de la asignatura (requerido).
     * @param fecha Fecha de la sesión (requerido).
     * @param pagina Número de página para paginación (requerido).
     * @param pageSize Tamaño de página para paginación (requerido).
     * @param version Versión de la aplicación.
     * @return Call<StudentsBySessionResponse> con la lista de estudiantes de la sesión.
     */
    @GET("/AcWebService/Evaluacion.svc/APP_PROF_GET_ALUMNOS_BY_SESION")
    fun getStudentsBySession(
        @Query("token") token: String,
        @Query("guidAsignatura") guidAsignatura: String,
        @Query("fecha") fecha: String,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("version") version: String
    ): Call<StudentsBySessionResponse>

    /**
     * Guarda la valoración de una sesión para los alumnos.
     *
     * Endpoint: POST /AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_VALORACION_SESION
     *
     * @param body Cuerpo de la petición con el token de autenticación, la valoración de la sesión y las valoraciones de cada alumno.
     * @return Call<PostAssessmentResponse> con la confirmación de la operación.
     */
    @POST("AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_VALORACION_SESION")
    fun postAssessmentSession(
        @Body body: AssessmentSessionBody
    ): Call<PostAssessmentResponse>

    /**
     * Obtiene la lista de valoraciones de una sesión para los alumnos.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_VALORACION_BY_SESION
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param guidHorarioSesion Guid de la sesión (requerido).
     * @param version Versión de la aplicación.
     * @param pagina Número de página para paginación (requerido).
     * @param fecha Fecha de la sesión (requerido).
     * @param pageSize Tamaño de página para paginación (requerido).
     * @return Call<AssessmentBySessionResponse> con la lista de valoraciones de los alumnos.
     */
    @GET("/AcWebService/Comunicacion.svc/APP_PROF_GET_VALORACION_BY_SESION")
    fun getAssessmentBySession(
        @Query("token") token: String,
        @Query("guidHorarioSesion") guidHorarioSesion: String,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("fecha") fecha: String,
        @Query("pageSize") pageSize: Int?
    ): Call<AssessmentBySessionResponse>

    /**
     * Obtiene el detalle de una incidencia de un alumno.
     *
     * Endpoint: GET /AcWebService/Incidencias.svc/APP_PROF_GET_INCIDENCIA_DETALLE_BY_ALUMNO
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param guidIncidenciaSesion Guid de la incidencia (requerido).
     * @param version Versión de la aplicación.
     * @return Call<IncidenceDetailByStudentResponse> con el detalle de la incidencia del alumno.
     */
    @GET("AcWebService/Incidencias.svc/APP_PROF_GET_INCIDENCIA_DETALLE_BY_ALUMNO")
    fun getIncidenceDetailByStudent(
        @Query("token") token: String,
        @Query("guidIncidenciaSesion") guidIncidenciaSesion: String,
        @Query("version") version: String
    ): Call<IncidenceDetailByStudentResponse>

    /**
     * Justifica una incidencia de un alumno.
     *
     * Endpoint: POST /AcWebService/IncidenciasUpdate.svc/APP_PROF_SET_JUSTIFICAR_INCIDENCIA
     *
     * @param body Cuerpo de la petición con los parámetros de justificación.
     * @return Call<PostResponse> con la confirmación de la operación.
     */
    @POST("AcWebService/IncidenciasUpdate.svc/APP_PROF_SET_JUSTIFICAR_INCIDENCIA")
    fun justifyIncidenceDetail(
        @Body body: IncidenceDetailJustifyBody
    ): Call<PostResponse>

    /**
     * Borra una incidencia de un alumno.
     *
     * Endpoint: POST /AcWebService/IncidenciasUpdate.svc/APP_PROF_SET_BORRAR_INCIDENCIA
     *
     * @param body Cuerpo de la petición con los parámetros de eliminación.
     * @return Call<PostResponse> con la confirmación de la operación.
     */
    @POST("AcWebService/IncidenciasUpdate.svc/APP_PROF_SET_BORRAR_INCIDENCIA")
    fun deleteIncidenceDetail(
        @Body body: IncidenceDetailDeleteBody
    ): Call<PostResponse>

    /**
     * Obtiene la lista de incidencias de un alumno por su GUID, fecha y GUID de sesión.
     *
     * Endpoint: GET /AcWebService/Incidencias.svc/APP_PROF_GET_INCIDENCIAS_ALUMNO_BY_SESION
     *
     * @param token Token de autenticación del usuario.
     * @param guidStudent Guid del alumno.
     * @param guidSession Guid de la sesión.
     * @param dateSession Fecha de la sesión.
     * @param version Versión de la aplicación.
     * @return Call<IncidencesValuesByStudentAndSessionResponse> con la lista de incidencias del alumno.
     */
    @GET("/AcWebService/Incidencias.svc/APP_PROF_GET_INCIDENCIAS_ALUMNO_BY_SESION")
    fun getIncidencesValuesByStudentAndSession(
        @Query("token") token: String,
        @Query("guidStudent") guidStudent: String,
        @Query("guidSession") guidSession: String,
        @Query("dateSession") dateSession: String,
        @Query("version") version: String
    ): Call<IncidencesValuesByStudentAndSessionResponse>

    /**
     * Obtiene el detalle de una entrevista.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_DETALLE_ENTREVISTA
     *
     * @param token Token de autenticación del usuario.
     * @param guidEntrevista Guid de la entrevista.
     * @param version Versión de la aplicación.
     * @return Call<InterviewDetailResponse> con el detalle de la entrevista.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_DETALLE_ENTREVISTA")
    fun getInterviewDetail(
        @Query("token") token: String,
        @Query("guidEntrevista") guidEntrevista: String,
        @Query("version") version: String?
    ): Call<InterviewDetailResponse>

    /**
     * Guarda las incidencias de las sesiones para los alumnos.
     *
     * Endpoint: POST /AcWebService/IncidenciasUpdate.svc/APP_PROF_SET_INCIDENCIAS_ALUMNOS_SESION
     *
     * @param body Cuerpo de la petición con el token de autenticación y las incidencias de los alumnos.
     * @return Call<PostResponse> con la confirmación de la operación.
     */
    @POST("AcWebService/IncidenciasUpdate.svc/APP_PROF_SET_INCIDENCIAS_ALUMNOS_SESION")
    fun postIncidenceStudentSession(
        @Body body: IncidenceStudentSessionBody
    ): Call<PostResponse>

    /**
     * Guarda las url de la imagen de perfil del usuario.
     *
     * Endpoint: POST /AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_FOTO
     *
     * @param body Cuerpo de la petición con el token de autenticación y la url de la imagen de perfil.
     * @return Call<PostResponse> con la confirmación de la operación.
     */
    @POST("AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_FOTO")
    fun postProfileImage(
        @Body body: ProfileImagePostBody
    ): Call<PostResponse>

    /**
     * Obtiene el detalle de una sesión.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_DETALLE_BY_SESION
     *
     * @param token Token de autenticación del usuario.
     * @param guidSesion Guid de la sesión.
     * @param fecha Fecha de la sesión.
     * @param version Versión de la aplicación.
     * @return Call<SessionDetailResponse> con la información de la sesión.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_DETALLE_BY_SESION")
    fun getSessionDetail(
        @Query("token") token: String,
        @Query("guidSesion") guidSesion: String,
        @Query("fecha") fecha: String,
        @Query("version") version: String,
    ): Call<SessionDetailResponse>

    /**
     * Obtiene la lista de actividades de una sesión.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_ACTIVIDADES_BY_SESION
     *
     * @param token Token de autenticación del usuario.
     * @param guidSesion Guid de la sesión.
     * @param fecha Fecha de la sesión.
     * @param version Versión de la aplicación.
     * @param pagina Número de página para paginación.
     * @param pageSize Tamaño de página para paginación.
     * @return Call<ActivitiesBySessionResponse> con la lista de actividades.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_ACTIVIDADES_BY_SESION")
    fun getActivitiesBySession(
        @Query("token") token: String,
        @Query("guidSesion") guidSesion: String,
        @Query("fecha") fecha: String,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<ActivitiesBySessionResponse>


    /**
     * Obtiene la lista de incidencias de una sesión.
     *
     * Endpoint: GET /AcWebService/incidencias.svc/APP_PROF_GET_DEFINICION_INCIDENCIAS_BY_SESION
     *
     * @param token Token de autenticación del usuario.
     * @param guidSession Guid de la sesión.
     * @param version Versión de la aplicación.
     * @return Call<IncidencesBySessionResponse> con la lista de incidencias de la sesión.
     */
    @GET("/AcWebService/incidencias.svc/APP_PROF_GET_DEFINICION_INCIDENCIAS_BY_SESION")
    fun getIncidencesDefinitionBySession(
        @Query("token") token: String,
        @Query("guidSession") guidSession: String,
        @Query("version") version: String,
    ): Call<IncidencesBySessionResponse>

    /**
     * Obtiene la definición de valoración.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_DEFINICION_VALORACION
     *
     * @param token Token de autenticación del usuario.
     * @param guidHorarioSesion Guid de la sesión.
     * @param version Versión de la aplicación.
     * @param fecha Fecha de la sesión.
     * @param pagina Número de página para paginación.
     * @param pageSize Tamaño de página para paginación.
     * @return Call<AssessmentSessionResponse> con la lista de valoraciones.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_DEFINICION_VALORACION")
    fun getAssessmentDefinition(
        @Query("token") token: String,
        @Query("guidHorarioSesion") guidHorarioSesion: String,
        @Query("version") version: String?,
        @Query("fecha") fecha: String,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<AssessmentSessionResponse>

    /**
     * Obtiene la lista de tareas de una sesión.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_TAREAS_BY_SESION
     *
     * @param token Token de autenticación del usuario.
     * @param guidSession Guid de la sesión.
     * @param fecha Fecha de la sesión.
     * @param version Versión de la aplicación.
     * @param pagina Número de página para paginación.
     * @param pageSize Tamaño de página para paginación.
     * @return Call<DutiesBySessionResponse> con la lista de tareas.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_TAREAS_BY_SESION")
    fun getDutiesBySession(
        @Query("token") token: String,
        @Query("guidSesion") guidSession: String,
        @Query("fecha") fecha: String,
        @Query("version") version: String,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<DutiesBySessionResponse>

    /**
     * Obtiene las calificaciones de un alumno.
     *
     * Endpoint: GET /AcWebService/Evaluacion.svc/APP_PROF_GET_CALIFICACIONES_BY_ALUMNO
     *
     * @param token Token de autenticación del usuario.
     * @param guidAlumno Guid del alumno.
     * @param version Versión de la aplicación.
     * @return Call<StudentMarksResponse> con las calificaciones del alumno.
     */
    @GET("AcWebService/Evaluacion.svc/APP_PROF_GET_CALIFICACIONES_BY_ALUMNO")
    fun getStudentMarks(
        @Query("token") token: String,
        @Query("guidAlumno") guidAlumno: String,
        @Query("version") version: String
    ): Call<StudentMarksResponse>

    /**
     * Envía un comunicado.
     *
     * Endpoint: POST /AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_COMUNICADO
     *
     * @param body Cuerpo de la petición con los datos del comunicado.
     * @return Call<PostResponse> Confirmación de la operación.
     */
    @POST("AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_COMUNICADO")
    fun postCommunication(
        @Body body: SendCommunicationPostBody
    ): Call<PostResponse>


    /**
     * Guarda una entrevista.
     *
     * Endpoint: POST /AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_ENTREVISTA
     *
     * @param body Cuerpo de la petición con los datos de la entrevista.
     * @return Call<PostResponse> Confirmación de la operación.
     */
    @POST("AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_ENTREVISTA")
    fun postInterview(
        @Body body: SendInterviewPostBody
    ): Call<PostResponse>

    /**
     * Guarda las observaciones de la entrevista para alumnos.
     *
     * Endpoint: POST /AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_OBSERVACIONES_ENTREVISTA
     *
     * @param body Cuerpo de la petición con el token de autenticación y las observaciones de la entrevista.
     * @return Call<PostResponse> Confirmación de la operación.
     */
    @POST("AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_OBSERVACIONES_ENTREVISTA")
    fun postInterviewObservation(
        @Body body: InterviewObservation
    ): Call<PostResponse>

    /**
     * Guarda el estado de la entrevista para alumnos.
     *
     * Endpoint: POST /AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_ESTADO_ENTREVISTA
     *
     * @param body Cuerpo de la petición con el token de autenticación y el estado de la entrevista.
     * @return Call<PostResponse> Confirmación de la operación.
     */
    @POST("AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_ESTADO_ENTREVISTA")
    fun postInterviewStatus(
        @Body body: InterviewStatus
    ): Call<PostResponse>

    /**
     * Guarda la lista de pase de lista.
     *
     * Endpoint: POST /AcWebService/IncidenciasUpdate.svc/APP_PROF_SET_PASAR_LISTA
     *
     * @param body Cuerpo de la petición con el token de autenticación y la lista de pase de lista.
     * @return Call<PostResponse> Confirmación de la operación.
     */
    @POST("AcWebService/IncidenciasUpdate.svc/APP_PROF_SET_PASAR_LISTA")
    fun postConfirmList(
        @Body body: ConfirmList
    ): Call<PostResponse>

    /**
     * Obtiene las anotaciones de una sesión.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_ANOTACIONES_BY_SESION
     *
     * @param token Token de autenticación del usuario.
     * @param guidSesion Guid de la sesión.
     * @param fecha Fecha de la sesión.
     * @param version Version de la app
     * @param pagina Número de página para paginación
     * @param pageSize  Tamaño de página para paginación
     * @return Call<AnnotationsBySessionResponse> con la lista de anotaciones.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_ANOTACIONES_BY_SESION")
    fun getAnnotationsBySession(
        @Query("token") token: String,
        @Query("guidSesion") guidSesion: String,
        @Query("fecha") fecha: String,
        @Query("version") version: String,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<AnnotationsBySessionResponse>

    /**
     * Obtiene las actividades relacionadas con una anotación.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_RELATED_ACTIVITY_BY_ANOTACIONES
     *
     * @param token Token de autenticación del usuario.
     * @param guidSesion Guid de la sesión.
     * @param fecha Fecha de la sesión.
     * @param version Version de la app
     * @param pagina Número de página para paginación
     * @param pageSize  Tamaño de página para paginación
     * @return Call<RelatedActivitiesByAnnotationResponse> con la lista de actividades relacionadas.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_RELATED_ACTIVITY_BY_ANOTACIONES")
    fun getRelatedActivitiesByAnnotations(
        @Query("token") token: String,
        @Query("guidSesion") guidSesion: String,
        @Query("fecha") fecha: String,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<RelatedActivitiesByAnnotationResponse>

    /**
     * Obtiene la lista de alumnos de una programación didáctica.
     *
     * Endpoint: GET /AcWebService/Evaluacion.svc/APP_PROF_GET_ALUMNOS_BY_PROG_DIDACTICA
     *
     * @param token Token de autenticación del usuario.
     * @param guidProgramacionDidactica Guid de la programación didáctica.
     * @param version Version de la app.
     * @param pagina Número de página para paginación.
     * @param pageSize  Tamaño de página para paginación.
     * @return Call<StudentsByProgramacionDidacticaResponse> con la lista de alumnos.
     */
    @GET("/AcWebService/Evaluacion.svc/APP_PROF_GET_ALUMNOS_BY_PROG_DIDACTICA")
    fun getStudentsByProgramacionDidactica(
        @Query("token") token: String,
        @Query("guidProgramacionDidactica") guidProgramacionDidactica: String,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<StudentsByProgramacionDidacticaResponse>

    /**
     * Enviar evaluacion de programación didáctica.
     *
     * Endpoint: POST /AcWebService/EvaluacionUpdate.svc/APP_PROF_SET_EVALUACION_PROG_DIDACTICA
     *
     * @param body Cuerpo de la petición con el token de autenticación y la lista de evaluaciones.
     * @return Call<PostEvaluationResponse> Confirmación de la operación.
     */
    @POST("AcWebService/EvaluacionUpdate.svc/APP_PROF_SET_EVALUACION_PROG_DIDACTICA")
    fun postEvaluationStudentSession(
        @Body body: EvaluationStudentSessionBody
    ): Call<PostEvaluationResponse>


    /**
     * Enviar asignaturas subentidades de una sesión de programación didáctica.
     *
     * Endpoint: POST /AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_PROG_DIDACTICA_BY_SESION
     *
     * @param body Cuerpo de la petición con el token de autenticación y los datos a enviar.
     * @return Call<PostResponse> Confirmación de la operación.
     */
    @POST("AcWebService/ComunicacionUpdate.svc/APP_PROF_SET_PROG_DIDACTICA_BY_SESION")
    fun postSubentityDetailSession(
        @Body body: SubentityDetailSessionPostBody
    ): Call<PostResponse>

    /**
     * Obtiene las evaluaciones por programación didáctica.
     *
     * Endpoint: GET /AcWebService/Evaluacion.svc/APP_PROF_GET_DEFINICION_EVALUACION_BY_PROG_DIDACTICA
     *
     * @param token Token de autenticación del usuario.
     * @param guidProgramacionDidactica Guid de la programación didáctica.
     * @param version Version de la app.
     * @param pagina Número de página para paginación.
     * @param pageSize  Tamaño de página para paginación.
     * @return Call<EvaluationsBySessionResponse> con la definición de las evaluaciones.
     **/
    @GET("/AcWebService/Evaluacion.svc/APP_PROF_GET_DEFINICION_EVALUACION_BY_PROG_DIDACTICA")
    fun getEvaluationsByProgramacionDidactica(
        @Query("token") token: String,
        @Query("guidProgramacionDidactica") guidProgramacionDidactica: String,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<EvaluationsBySessionResponse>

    /**
     * Obtiene las respuestas de evaluación por alumno para una programación didáctica específica.
     *
     * Endpoint: GET /AcWebService/Evaluacion.svc/APP_PROF_GET_ANSWERS_ALUMNO_BY_PROG_DIDACTICA
     *
     * @param token Token de autenticación del usuario.
     * @param guidProgramacionDidactica Guid de la programación didáctica.
     * @param guidAlumno Guid del alumno.
     * @param version Versión de la aplicación.
     * @param pagina Número de página para paginación.
     * @param pageSize Tamaño de página para paginación.
     * @return Call<EvaluationsByStudentAndEdProgrammingResponse> con la lista de evaluaciones del alumno.
     */
    @GET("/AcWebService/Evaluacion.svc/APP_PROF_GET_ANSWERS_ALUMNO_BY_PROG_DIDACTICA")
    fun getStudentAnswersByProgramacionDidactica(
        @Query("token") token: String,
        @Query("guidProgramacionDidactica") guidProgramacionDidactica: String,
        @Query("guidAlumno") guidAlumno: String,
        @Query("version") version: String?,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?
    ): Call<EvaluationsByStudentAndEdProgrammingResponse>

    /**
     * Obtiene el detalle de un comunicado específico.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_GET_VER_COMUNICADO
     *
     * @param token Token de autenticación del usuario.
     * @param guidComunicado Guid del comunicado que se quiere obtener.
     * @param version Versión de la aplicación.
     * @return Call<CommunicationDetailResponse> con el detalle completo del comunicado.
     */
    @GET("AcWebService/Comunicacion.svc/APP_GET_VER_COMUNICADO")
    fun getCommunicationDetail(
        @Query("token") token: String,
        @Query("guidComunicado") guidComunicado: String,
        @Query("version") version: String?
    ): Call<CommunicationDetailResponse>

    /**
     * Obtiene los filtros de notificaciones.
     *
     * Endpoint: GET /AcWebService/Comunicacion.svc/APP_PROF_GET_NOTIFICATION_FILTERS_BY_USER
     *
     * @param token Token de autenticación del usuario (requerido).
     * @return Call<NotificationsFiltersListResponse> con la lista de filtros de notificaciones.
     */
    @GET("AcWebService/Comunicacion.svc/APP_PROF_GET_NOTIFICATION_FILTERS_BY_USER")
    fun getNotificationFilters(
        @Query("token") token: String,
    ): Call<NotificationsFiltersListResponse>

    /**
     * Obtiene los filtros de estudiantes.
     *
     * Endpoint: GET /AcWebService/Filiacion.svc/APP_PROF_GET_STUDENTS_FILTERS_BY_USER
     *
     * @param token Token de autenticación del usuario (requerido).
     * @param version Versión de la aplicación.
     * @return Call<StudentsFiltersResponse> con los filtros de estudiantes.
     */
    @GET("AcWebService/Filiacion.svc/APP_PROF_GET_STUDENTS_FILTERS_BY_USER")
    fun getStudentsFilters(
        @Query("token") token: String,
        @Query("version") version: String?
    ): Call<StudentsFiltersResponse>


    /**
     * Obtiene los horarios disponibles.
     *
     * Endpoint: GET /AcWebService/Entrevistas.svc/APP_PROF_GET_HORARIOS_DISPONIBLES
     *
     * @param token Token de autenticación (requerido).
     * @param pagina Número de página para paginación (opcional).
     * @param pageSize Tamaño de página para paginación (opcional).
     * @return Call<SchedulesListResponse> con la lista de horarios disponibles.
     */
    @GET("AcWebService/Entrevistas.svc/APP_PROF_GET_HORARIOS_DISPONIBLES")
    fun getAvailableSchedules(
        @Query("token") token: String,
        @Query("pagina") pagina: Int?,
        @Query("pageSize") pageSize: Int?,
    ): Call<SchedulesListResponse>

    /**
     * Solicita la recuperación de la contraseña.
     *
     * Endpoint: POST /AcWebService/LoginUpdate.svc/APP_RECUPERAR_CENTROS
     *
     * @param recoverPassBody Cuerpo de la petición que contiene información personal
     * @return Call<PasswordRecoveryResponse> con el resultado de la recuperación.
     */
    @POST("AcWebService/LoginUpdate.svc/APP_RECUPERAR_CENTROS")
    fun recoverPassword(
        @Body recoverPassBody: RecoverPasswordBody
    ): Call<PasswordRecoveryResponse>

}
