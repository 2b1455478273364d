/*
 * Defines the callback contract between the network requests and their callers: each request
 * method takes a listener, and each listener extends a callback interface with one onSuccess for
 * the typed response and one onError for an ErrorResponse. A caller implements the listener and
 * passes it to a request, and a Retrofit Callback adapter wrapping a callback of the matching
 * type, such as PostCallAdapterThree or LoginCallAdapterTwo, delivers the outcome. The shown
 * adapters call exactly one of the two methods for each response or failure. Several callbacks
 * share PostResponse or LoginResponse but are separate interfaces, so each adapter class is tied
 * by type to one family of requests. No state is held here: the interfaces only fix types and the
 * pairing of requests to listeners.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.domain.model.ActivitiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AgendaResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AllDestinatariosResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AllStudentsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AnnotationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationDetailResponse
import belritix.educaria.es.alexiaprofesores.domain.model.CommunicationsByUserResponse
import belritix.educaria.es.alexiaprofesores.domain.model.DutiesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.ErrorResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationsByStudentAndEdProgrammingResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetCentersResponse
import belritix.educaria.es.alexiaprofesores.domain.model.GetInfoResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailByStudentResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesListByStudentResponse
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesValuesByStudentAndSessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewDetailResponse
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
import belritix.educaria.es.alexiaprofesores.domain.model.SessionDetailResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentDocumentsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentMarksResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentProfileResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsByProgramacionDidacticaResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsBySessionResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsFiltersResponse
import belritix.educaria.es.alexiaprofesores.domain.model.StudentsTutorsResponse
import belritix.educaria.es.alexiaprofesores.domain.model.TeacherProfileResponse

import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.ConfirmList
import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailDeleteBody
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceDetailJustifyBody
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewObservation
import belritix.educaria.es.alexiaprofesores.domain.model.InterviewStatus
import belritix.educaria.es.alexiaprofesores.domain.model.SendCommunicationPostBody
import belritix.educaria.es.alexiaprofesores.domain.model.SendInterviewPostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.ProfileImagePostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody
import belritix.educaria.es.alexiaprofesores.recipient.RecipientType

/**
 * Holds the callback types, the request methods and the listener types together. A class
 * implementing ApiCallbacks must provide every request method, while callers implement the nested
 * listener interfaces.
 */
interface ApiCallbacks {
    /**
     * Both arguments are nullable here, unlike most callbacks below, so a handler must null-check
     * them. The listener for login, EvaluationReportListener, extends this interface, so the login
     * flow inherits that nullability.
     */
    interface LoginCallback {
        fun onSuccess(response: LoginResponse?)
        fun onError(errorResponse: ErrorResponse?)
    }

    /**
     * Nullable like LoginCallback. fetchCenters receives it through GetCentersListener, so its
     * handlers must accept a null centre list or a null error.
     */
    interface GetCentersCallback {
        fun onSuccess(response: GetCentersResponse?)
        fun onError(errorResponse: ErrorResponse?)
    }

    /**
     * Nullable pair as well, used by getAppInfo through GetInfoListener.
     */
    interface GetInfoCallback {
        fun onSuccess(response: GetInfoResponse?)
        fun onError(errorResponse: ErrorResponse?)
    }

    /**
     * Non-null pair for recoverPassword, reached through PasswordRecoveryListener.
     */
    interface PasswordRecoveryCallback {
        fun onSuccess(response: PasswordRecoveryResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * The last of the four nullable callbacks. fetchCalendarEvents reaches it through
     * AgendaListener, so an agenda handler must accept null for both the response and the error.
     */
    interface AgendaCallback {
        fun onSuccess(response: AgendaResponse?)
        fun onError(errorResponse: ErrorResponse?)
    }

    /**
     * This and every callback below take non-null arguments, so their handlers can use the
     * response and the error directly without null checks.
     */
    interface StudentsBySessionCallback {
        fun onSuccess(response: StudentsBySessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface IncidencesBySessionCallback {
        fun onSuccess(response: IncidencesBySessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface IncidencesValuesCallback {
        fun onSuccess(response: IncidencesValuesByStudentAndSessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Carries PostEvaluationResponse rather than the shared PostResponse. sendEvaluationStudent
     * answers through it via PostEvaluationListener.
     */
    interface PostEvaluationCallback {
        fun onSuccess(response: PostEvaluationResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface TeacherProfileCallback {
        fun onSuccess(response: TeacherProfileResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * First of ten callbacks, One to Ten, with identical PostResponse signatures. They differ only
     * as types, so each write request can be paired with its own adapter class while sharing one
     * response model. This one backs sendStudentIncidence through StudentIncidenceListener.
     */
    interface PostResponseCallbackOne {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface StudentProfileCallback {
        fun onSuccess(response: StudentProfileResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs sendConfirmation through ConfirmationListener. Its signature is the same as
     * PostResponseCallbackOne, so one object could implement both.
     */
    interface PostResponseCallbackTwo {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface SessionDetailCallback {
        fun onSuccess(response: SessionDetailResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface ActivitiesBySessionCallback {
        fun onSuccess(response: ActivitiesBySessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs postSubentityDetail through SubentityDetailListener. PostCallAdapterThree takes this
     * type, so that listener can be passed to it directly.
     */
    interface PostResponseCallbackThree {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface DutiesBySessionCallback {
        fun onSuccess(response: DutiesBySessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface AnnotationsBySessionCallback {
        fun onSuccess(response: AnnotationsBySessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs uploadProfileImage through UploadProfileImageListener. PostCallAdapterFour wraps this
     * type.
     */
    interface PostResponseCallbackFour {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Keyed by a didactic programming guid rather than a session, as
     * fetchStudentsByProgramacionDidactica shows.
     */
    interface StudentsByProgramacionDidacticaCallback {
        fun onSuccess(response: StudentsByProgramacionDidacticaResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Despite the session wording, fetchEvaluationsByProgramacionDidactica uses this callback
     * through EvaluationsBySessionListener, and that request is keyed by
     * guidProgramacionDidactica.
     */
    interface EvaluationsBySessionCallback {
        fun onSuccess(response: EvaluationsBySessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Carries EvaluationsByStudentAndEdProgrammingResponse.
     * fetchStudentAnswersByProgramacionDidactica answers through it for one student within one
     * programming.
     */
    interface EvaluationsByStudentCallback {
        fun onSuccess(response: EvaluationsByStudentAndEdProgrammingResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface StudentDocumentsCallback {
        fun onSuccess(response: StudentDocumentsResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface StudentMarksCallback {
        fun onSuccess(response: StudentMarksResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface IncidencesListByStudentCallback {
        fun onSuccess(response: IncidencesListByStudentResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface IncidenceDetailByStudentCallback {
        fun onSuccess(response: IncidenceDetailByStudentResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs deleteIncidenceDetail through DeleteIncidenceListener. PostCallAdapterFive wraps this
     * type.
     */
    interface PostResponseCallbackFive {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs justifyIncidenceDetail through JustifyIncidenceListener. PostCallAdapterSix wraps this
     * type.
     */
    interface PostResponseCallbackSix {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface AllStudentsCallback {
        fun onSuccess(response: AllStudentsResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface StudentsFiltersCallback {
        fun onSuccess(response: StudentsFiltersResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * fetchRelatedActivities uses this callback, and it takes a session id and date rather than an
     * annotation id.
     */
    interface RelatedActivitiesByAnnotationCallback {
        fun onSuccess(response: RelatedActivitiesByAnnotationResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface NotificationsListCallback {
        fun onSuccess(response: NotificationsListResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface AllDestinatariosCallback {
        fun onSuccess(response: AllDestinatariosResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface CommunicationsByUserCallback {
        fun onSuccess(response: CommunicationsByUserResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface CommunicationDetailCallback {
        fun onSuccess(response: CommunicationDetailResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs sendCommunication through SendCommunicationListener. PostResponseCallback also extends
     * that listener, so implementations of either fit here.
     */
    interface PostResponseCallbackSeven {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface StudentsTutorsCallback {
        fun onSuccess(response: StudentsTutorsResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs updateInterviewStatus through InterviewStatusListener. PostResponseCallbackAll extends
     * that listener and therefore this type.
     */
    interface PostResponseCallbackEight {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface NotificationsFiltersListCallback {
        fun onSuccess(response: NotificationsFiltersListResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface InterviewsByTeacherCallback {
        fun onSuccess(response: InterviewsByTeacherResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface SchedulesListCallback {
        fun onSuccess(response: SchedulesListResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs sendInterview through SendInterviewListener.
     */
    interface PostResponseCallbackNine {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface ParticipantsListCallback {
        fun onSuccess(response: ParticipantsListResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface InterviewDetailCallback {
        fun onSuccess(response: InterviewDetailResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Backs sendInterviewObservation through InterviewObservationListener.
     */
    interface PostResponseCallbackTen {
        fun onSuccess(response: PostResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface AssessmentSessionCallback {
        fun onSuccess(response: AssessmentSessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    interface AssessmentBySessionCallback {
        fun onSuccess(response: AssessmentBySessionResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Carries PostAssessmentResponse instead of PostResponse. It closes the assessment trio used
     * by sendAssessmentSession.
     */
    interface PostAssessmentCallback {
        fun onSuccess(response: PostAssessmentResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Same LoginResponse as LoginCallback, but both arguments are non-null. registerFirebaseToken
     * answers through it via RegisterFirebaseTokenListener. LoginCallAdapterTwo wraps this type
     * and only passes it a non-null body.
     */
    interface LoginCallbackTwo {
        fun onSuccess(response: LoginResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    /**
     * Non-null LoginResponse pair for logout via TokenDataListener. LoginCallAdapterThree wraps
     * this type and follows the same success and error rules as LoginCallAdapterTwo.
     */
    interface LoginCallbackThree {
        fun onSuccess(response: LoginResponse)
        fun onError(errorResponse: ErrorResponse)
    }

    // The requests, one per endpoint; TeacherApiRequests implements them.
    fun fetchCenters(codInstitucion: String, nickname: String, password: String, check: String, version:String?, callback: GetCentersListener)
    /**
     * Takes only the push token and no session token. The result arrives as a LoginResponse
     * through LoginCallbackTwo.
     */
    fun registerFirebaseToken(firebaseToken: String, callback: RegisterFirebaseTokenListener)
    /**
     * Takes an app code and no session token. The GetInfoCallback it reaches has nullable
     * arguments.
     */
    fun getAppInfo(codigoApp: String, callback: GetInfoListener)
    /**
     * The push token is nullable. The reply is typed as a LoginResponse even though this call ends
     * a session.
     */
    fun logout(pushToken:String?, callback: TokenDataListener)
    /**
     * page is a required Int here while pageSize, version and search are nullable.
     * tipoDestinatario selects the recipient kind through the RecipientType enum.
     */
    fun fetchRecipients(token:String, page: Int, pageSize:Int?, version:String?, tipoDestinatario: RecipientType, search:String?, callback: AllDestinatariosListener)
    /**
     * type is a required Int that picks the message list. Paging and version are optional by type.
     */
    fun fetchMessages(token:String, type: Int, version:String?, page:Int?, pageSize:Int?, callback: CommunicationsByUserListener)
    /**
     * Looks up one communication by its id string. version stays nullable, as in most reads.
     */
    fun fetchCommunicationDetail(token:String, communicationId:String, version:String?, callback: CommunicationDetailListener)
    /**
     * Write requests such as this take a single body object and a listener, with no separate token
     * argument, and answer with a PostResponse.
     */
    fun sendCommunication(sendCommunication: SendCommunicationPostBody, callback: SendCommunicationListener)
    /**
     * studentsFilters is passed as one String, so any list of students must already be encoded
     * into it by the caller.
     */
    fun fetchTutorsByStudents(token:String, studentsFilters:String, version:String?, page:Int?, pageSize:Int?, callback: StudentsTutorsListener)
    /**
     * Takes the token and nothing else, with no version or paging.
     */
    fun fetchNotificationFilters(token: String, callback: NotificationsFiltersListener)
    /**
     * Pages through schedules. The type allows both page and pageSize to be null.
     */
    fun fetchAvailableSchedules(token:String, page:Int?, pageSize:Int?, callback: SchedulesListListener)
    fun sendInterview(sendInterviewPostBody: SendInterviewPostBody, callback: SendInterviewListener)
    /**
     * The image travels inside ProfileImagePostBody, and the reply is the shared PostResponse
     * through PostResponseCallbackFour.
     */
    fun uploadProfileImage(profileImagePostBody: ProfileImagePostBody, callback: UploadProfileImageListener)
    /**
     * Every filter and paging argument is nullable. Only the token and the listener are required.
     */
    fun fetchInterviewsByTeacher(token:String, version:String?, monthFilter:Int?, yearFilter:Int?, statusFilter:Int?, studentFilter:String?, page:Int?, pageSize:Int?, callback: InterviewsByTeacherListener)
    /**
     * The interviews filter is an Int? while the incidences filter is a String?, so the two are
     * passed in different forms.
     */
    fun fetchNotifications(token: String, page: Int?, pageSize: Int?, interviewsFilter: Int?, incidencesFilter: String?, version: String?,callback: NotificationsListListener)
    /**
     * Sends an InterviewStatus body. Its listener is also satisfied by PostResponseCallbackAll.
     */
    fun updateInterviewStatus(interviewStatus: InterviewStatus, callback: InterviewStatusListener)
    fun sendInterviewObservation(interviewObservation: InterviewObservation, callback: InterviewObservationListener)
    /**
     * Takes the session id and date as strings plus optional version and paging.
     */
    fun fetchActivitiesBySession(token:String, sessionId:String, sessionDate:String, version:String?, page:Int?, pageSize:Int?, callback: ActivitiesBySessionListener)
    /**
     * Unlike fetchActivitiesBySession, it takes no version or paging arguments.
     */
    fun fetchAnnotationsBySession(token: String, sessionId: String, sessionDate: String, callback: AnnotationsBySessionListener)
    /**
     * Credentials and centre id are nullable while check and so are required. The listener is a
     * LoginCallback, so handlers must accept a null response.
     */
    fun login(codInstitucion: String?, nickname: String?, password: String?, check: String, centerId: Int?, version: String?, pushToken: String?, so: Int, callback: EvaluationReportListener)
    /**
     * type is a required Int. The reply uses the non-null PasswordRecoveryCallback.
     */
    fun recoverPassword(email: String, type: Int, callback: PasswordRecoveryListener)
    fun fetchDutiesBySession(token: String, sessionId: String, sessionDate: String, callback: DutiesBySessionListener)
    /**
     * Lists participants for one student id.
     */
    fun fetchParticipants(token: String, studentId: String, callback: ParticipantsListListener)
    fun fetchSessionDetail(token: String, sessionId: String, sessionDate: String, callback: SessionDetailListener)
    fun fetchStudentsByProgramacionDidactica(token:String, guidProgramacionDidactica:String, version:String?, page:Int?, pageSize:Int?, callback: StudentsByProgramacionDidacticaListener)
    /**
     * Posts a SubentityDetailSessionPostBody from the presentation model package rather than the
     * domain package.
     */
    fun postSubentityDetail(subentityDetailSession: SubentityDetailSessionPostBody, callback: SubentityDetailListener)
    /**
     * The token is nullable here, unlike most reads.
     */
    fun fetchTeacherProfile(token: String?, callback: TeacherProfileListener)
    /**
     * Keyed by guidProgramacionDidactica. The listener name refers to sessions.
     */
    fun fetchEvaluationsByProgramacionDidactica(token:String, guidProgramacionDidactica:String, version:String?, page:Int?, pageSize:Int?, callback: EvaluationsBySessionListener)
    /**
     * Needs both an educational programming id and a student id, plus optional version and paging.
     */
    fun fetchStudentAnswersByProgramacionDidactica(token:String, educationalProgrammingId:String, studentId:String, version:String?, page:Int?, pageSize:Int?, callback: EvaluationsByStudentAndEdProgrammingListener)
    fun sendEvaluationStudent(evaluationStudentSessionBody: EvaluationStudentSessionBody, callback: PostEvaluationListener)
    fun fetchRelatedActivities(token:String, sessionId:String, sessionDate:String, version:String?, page:Int?, pageSize:Int?, callback: RelatedActivitiesListener)
    fun fetchInterview(token: String, interviewId: String, callback: InterviewDetailListener)
    /**
     * The date range is two Strings whose format the type does not fix. The token and all filters
     * are nullable, and the reply reaches the nullable AgendaCallback.
     */
    fun fetchCalendarEvents(token: String?, fechaInicio: String, fechaFin: String, sessionsFilter: Boolean?, interviewsFilter: Boolean?, subjectsFilter: String?, groupsFilter: String?, version: String?, page: Int?, pageSize: Int?, callback: AgendaListener)
    fun fetchStudentsFilters(token:String, version:String?, callback: StudentsFiltersListener)
    /**
     * Needs the student, session id and session date together to pick one set of incidence values.
     */
    fun fetchIncidencesValuesByStudentAndSession(token: String, studentId: String, sessionId: String, sessionDate: String, callback: IncidencesValuesByStudentAndSessionListener)
    fun fetchIncidencesByStudent(token: String, studentId: String, page: Int?, pageSize: Int?, callback: IncidencesListByStudentListener)
    fun fetchStudentDocuments(token: String, studentId: String, callback: StudentDocumentsListener)
    /**
     * version is a required String here, while most other requests take it as nullable.
     */
    fun fetchIncidenceDetail(token: String, incidenceId: String, version: String, callback: IncidenceDetailByStudentListener)
    /**
     * Delete and justify each send their own body type and answer through separate PostResponse
     * callbacks, Five and Six.
     */
    fun deleteIncidenceDetail(incidenceDetailDeleteBody: IncidenceDetailDeleteBody, callback: DeleteIncidenceListener)
    fun justifyIncidenceDetail(incidenceDetailJustifyBody: IncidenceDetailJustifyBody, callback: JustifyIncidenceListener)
    /**
     * Keyed by guidSubject and a date string rather than a session id.
     */
    fun fetchStudentsBySession(token: String, guidSubject: String, date: String, page: Int?, pageSize: Int?, callback: StudentsBySessionListener)
    fun fetchIncidencesDefinitionBySession(token: String, guidSession: String, callback: IncidencesBySessionListener)
    /**
     * Fetches one student by guidAlumno, with an optional version.
     */
    fun fetchStudentDetail(token: String, guidAlumno: String, version: String?, callback: StudentProfileListener)
    fun fetchStudentMarks(token: String, studentId: String, callback: StudentMarksListener)
    /**
     * Sends a ConfirmList and answers through PostResponseCallbackTwo.
     */
    fun sendConfirmation(confirmList: ConfirmList, callback: ConfirmationListener)
    fun sendStudentIncidence(incidenceStudentSessionBody: IncidenceStudentSessionBody, callback: StudentIncidenceListener)
    /**
     * The assessment definition and fetchAssessmentBySession below share the same argument shape
     * and differ only in their response type.
     */
    fun fetchAssessmentDefinition(token:String, sessionId:String, sessionDate:String, version:String?, page:Int?, pageSize:Int?, callback: AssessmentSessionListener)
    fun fetchAssessmentBySession(token:String, sessionId:String, sessionDate:String, version:String?, page:Int?, pageSize:Int?, callback: AssessmentBySessionListener)
    /**
     * Posts the assessment and answers with PostAssessmentResponse rather than PostResponse.
     */
    fun sendAssessmentSession(assessmentSessionBody: AssessmentSessionBody, callback: PostAssessmentListener)
    /**
     * page is required while every filter is nullable, and studentsFilter is a Boolean here,
     * unlike the String filters.
     */
    fun fetchStudentsByUser(token:String, page: Int, pageSize:Int?, version:String?, groupsFilter:String?, subjectsFilter:String?, studentsFilter:Boolean?, callback: AllStudentsListener)

    // Each request takes the listener of its response type, served by the matching adapter.
    interface GetCentersListener : GetCentersCallback
    /**
     * Extends LoginCallbackTwo, so an instance can be handed straight to LoginCallAdapterTwo.
     */
    interface RegisterFirebaseTokenListener : LoginCallbackTwo
    interface GetInfoListener : GetInfoCallback
    /**
     * Extends LoginCallbackThree, so an instance can be handed straight to LoginCallAdapterThree.
     */
    interface TokenDataListener : LoginCallbackThree
    interface AllDestinatariosListener : AllDestinatariosCallback
    interface CommunicationsByUserListener : CommunicationsByUserCallback
    interface CommunicationDetailListener : CommunicationDetailCallback
    interface SendCommunicationListener : PostResponseCallbackSeven
    interface StudentsTutorsListener : StudentsTutorsCallback
    interface NotificationsFiltersListener : NotificationsFiltersListCallback
    interface SchedulesListListener : SchedulesListCallback
    interface SendInterviewListener : PostResponseCallbackNine
    interface UploadProfileImageListener : PostResponseCallbackFour
    interface InterviewsByTeacherListener : InterviewsByTeacherCallback
    interface NotificationsListListener : NotificationsListCallback
    interface InterviewStatusListener : PostResponseCallbackEight
    interface InterviewObservationListener : PostResponseCallbackTen
    interface ActivitiesBySessionListener : ActivitiesBySessionCallback
    interface AnnotationsBySessionListener : AnnotationsBySessionCallback
    /**
     * Used by login but extends LoginCallback, so its onSuccess and onError receive nullable
     * arguments.
     */
    interface EvaluationReportListener : LoginCallback
    interface PasswordRecoveryListener : PasswordRecoveryCallback
    interface DutiesBySessionListener : DutiesBySessionCallback
    interface ParticipantsListListener : ParticipantsListCallback
    interface SessionDetailListener : SessionDetailCallback
    interface StudentsByProgramacionDidacticaListener : StudentsByProgramacionDidacticaCallback
    /**
     * Extends PostResponseCallbackThree and so fits PostCallAdapterThree.
     */
    interface SubentityDetailListener : PostResponseCallbackThree
    interface TeacherProfileListener : TeacherProfileCallback
    interface EvaluationsBySessionListener : EvaluationsBySessionCallback
    interface EvaluationsByStudentAndEdProgrammingListener : EvaluationsByStudentCallback
    interface PostEvaluationListener : PostEvaluationCallback
    interface RelatedActivitiesListener : RelatedActivitiesByAnnotationCallback
    interface InterviewDetailListener : InterviewDetailCallback
    interface AgendaListener : AgendaCallback
    interface StudentsFiltersListener : StudentsFiltersCallback
    interface IncidencesValuesByStudentAndSessionListener : IncidencesValuesCallback
    interface IncidencesListByStudentListener : IncidencesListByStudentCallback
    interface StudentDocumentsListener : StudentDocumentsCallback
    interface IncidenceDetailByStudentListener : IncidenceDetailByStudentCallback
    /**
     * Extends PostResponseCallbackFive and so fits PostCallAdapterFive. JustifyIncidenceListener
     * below likewise fits PostCallAdapterSix.
     */
    interface DeleteIncidenceListener : PostResponseCallbackFive
    interface JustifyIncidenceListener : PostResponseCallbackSix
    interface StudentsBySessionListener : StudentsBySessionCallback
    interface IncidencesBySessionListener : IncidencesBySessionCallback
    interface StudentProfileListener : StudentProfileCallback
    interface StudentMarksListener : StudentMarksCallback
    interface ConfirmationListener : PostResponseCallbackTwo
    interface StudentIncidenceListener : PostResponseCallbackOne
    interface AssessmentSessionListener : AssessmentSessionCallback
    interface AssessmentBySessionListener : AssessmentBySessionCallback
    interface PostAssessmentListener : PostAssessmentCallback
    interface AllStudentsListener : AllStudentsCallback
    /**
     * Adds no members. As a SendCommunicationListener, any implementation can be passed to
     * sendCommunication and wherever PostResponseCallbackSeven is expected.
     */
    interface PostResponseCallback : SendCommunicationListener
    /**
     * Adds no members. As an InterviewStatusListener, any implementation fits
     * updateInterviewStatus and wherever PostResponseCallbackEight is expected.
     */
    interface PostResponseCallbackAll : InterviewStatusListener
}
