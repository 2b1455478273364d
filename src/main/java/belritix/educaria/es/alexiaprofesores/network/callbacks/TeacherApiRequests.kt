/*
 * Implements the ApiCallbacks operations as a singleton that turns each operation into one
 * asynchronous request against the API service. Every method follows the same path: it asks
 * ServiceProvider.instance for the API service and builds a call from its arguments, adding
 * AppConstants values or the stored UserContainer token where the method does so. It then prints
 * the request URL stripped of its query string through withoutQuery and enqueues the call with a
 * new adapter object wrapping the caller's listener. Several POST methods also print their body as
 * JSON through Gson. Apart from the object itself no state is kept between calls, so the methods
 * can run in any order, except that registerFirebaseToken and logout need a token already stored
 * in UserContainer.
 */
package belritix.educaria.es.alexiaprofesores.network.callbacks

import belritix.educaria.es.alexiaprofesores.recipient.RecipientType
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.data.remote.api.ServiceProvider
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
import belritix.educaria.es.alexiaprofesores.domain.model.containers.RecoverPasswordBody
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.ProfileImagePostBody
import belritix.educaria.es.alexiaprofesores.presentation.model.SubentityDetailSessionPostBody
import com.google.gson.Gson
import okhttp3.HttpUrl

/**
 * Issues the remote API requests, prints each request URL (and some bodies)
 * and hands the response to the matching callback adapter.
 */
object TeacherApiRequests : ApiCallbacks {

    /**
     * Returns the object itself, so TeacherApiRequests.instance and TeacherApiRequests name the
     * same single instance; being an object, the type cannot be instantiated a second time.
     */
    val instance: TeacherApiRequests get() = this

    /**
     * Institution code, nickname, password and check are forwarded as given, and version may be
     * null. Because the printed URL loses its query, any of these values the service places in the
     * query string stays out of the log. Each call gets its own GetCentersCallback around the
     * listener.
     */
    override fun fetchCenters(codInstitucion: String, nickname: String, password: String, check: String, version:String?, callback: ApiCallbacks.GetCentersListener) {
        // request() only reads the request built for this call. The exchange starts with enqueue,
        // which returns at once, so this method returns before the listener hears anything, and
        // the URL is printed even if the request later fails.
        val centersCall = ServiceProvider.instance.getApiService().getCenters(codInstitucion, nickname, password, check, version)
        println("URl -> ${withoutQuery(centersCall.request().url())}")
        centersCall.enqueue(GetCentersCallback(callback))
    }

    override fun registerFirebaseToken(firebaseToken: String, callback: ApiCallbacks.RegisterFirebaseTokenListener) {
        // token!! throws NullPointerException when UserContainer holds no token. This must
        // therefore run only after a token has been stored. The exception is raised on the
        // caller's thread before any request is built, and the listener is never called.
        val registerFirebaseTokenCall = ServiceProvider.instance.getApiService().setTokenPush(UserContainer.instance.token!!, firebaseToken, AppConstants.operatingSystemCode, AppConstants.apiVersion)
        // The operating system code and apiVersion sent alongside come from AppConstants, not from
        // the caller.
        println("URl -> ${withoutQuery(registerFirebaseTokenCall.request().url())}")
        // LoginCallAdapterTwo is the adapter that accepts a RegisterFirebaseTokenListener; an
        // adapter built for another listener type would not compile here.
        registerFirebaseTokenCall.enqueue(LoginCallAdapterTwo(callback))
    }

    override fun getAppInfo(codigoApp: String, callback: ApiCallbacks.GetInfoListener) {
        // No stored token is read, so this call can run before login; only the app code and
        // apiVersion are sent.
        val getAppInfoCall = ServiceProvider.instance.getApiService().getInfo(codigoApp, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(getAppInfoCall.request().url())}")
        getAppInfoCall.enqueue(GetInfoCallback(callback))
    }

    override fun logout(pushToken:String?, callback: ApiCallbacks.TokenDataListener) {
        // Same precondition as registerFirebaseToken: a stored token is required, or this throws
        // before a call exists. The push token may be null and is passed through unchanged.
        val logoutCall = ServiceProvider.instance.getApiService().getLogout(UserContainer.instance.token!!, pushToken, AppConstants.operatingSystemCode, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(logoutCall.request().url())}")
        // LoginCallAdapterThree wraps the TokenDataListener, so the logout result reaches the
        // caller through that listener type.
        logoutCall.enqueue(LoginCallAdapterThree(callback))
    }

    /**
     * page is a required Int here, while pageSize, version and search may be null. The recipient
     * type goes to the service as its tipoDestinatario property, not as the RecipientType value
     * itself.
     */
    override fun fetchRecipients(token:String, page: Int, pageSize:Int?, version:String?, tipoDestinatario: RecipientType, search:String?, callback: ApiCallbacks.AllDestinatariosListener) {
        val recipientsCall = ServiceProvider.instance.getApiService().getAllDestinatarios(token, page, pageSize, version, tipoDestinatario.tipoDestinatario, search)
        println("URl -> ${withoutQuery(recipientsCall.request().url())}")
        recipientsCall.enqueue(AllDestinatariosCallback(callback))
    }

    /**
     * type is a plain Int passed straight through; this method does not check it against any set
     * of allowed values.
     */
    override fun fetchMessages(token:String, type: Int, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.CommunicationsByUserListener) {
        val communicationCall = ServiceProvider.instance.getApiService().getCommunications(token, type, version, page, pageSize)
        println("URl -> ${withoutQuery(communicationCall.request().url())}")
        communicationCall.enqueue(CommunicationsByUserCallback(callback))
    }

    /**
     * communicationId is forwarded unchanged as a String; only version may be null.
     */
    override fun fetchCommunicationDetail(token:String, communicationId:String, version:String?, callback: ApiCallbacks.CommunicationDetailListener) {
        val communicationDetailCall = ServiceProvider.instance.getApiService().getCommunicationDetail(token, communicationId, version)
        println("URl -> ${withoutQuery(communicationDetailCall.request().url())}")
        communicationDetailCall.enqueue(CommunicationDetailCallback(callback))
    }

    /**
     * POST methods such as this one take no token argument, so anything the service needs for
     * authorisation must already be inside the body object.
     */
    override fun sendCommunication(sendCommunication: SendCommunicationPostBody, callback: ApiCallbacks.SendCommunicationListener) {
        val sendCommunicationCall = ServiceProvider.instance.getApiService().postCommunication(sendCommunication)
        // A new Gson is made for each print. With default settings it writes the object's fields
        // by reflection and leaves out null fields, so the printed JSON can lack fields that are
        // null in the body. The body is printed before the URL here.
        println("BODY -> ${Gson().toJson(sendCommunication)}")
        println("URl -> ${withoutQuery(sendCommunicationCall.request().url())}")
        sendCommunicationCall.enqueue(PostResponseCallbackN(callback))
    }

    /**
     * studentsFilters is a single String handed through as is; building it from several student
     * values is the caller's job.
     */
    override fun fetchTutorsByStudents(token:String, studentsFilters:String, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.StudentsTutorsListener) {
        val tutorsCall = ServiceProvider.instance.getApiService().getTutorsByStudents(token, studentsFilters, version, page, pageSize)
        println("URl -> ${withoutQuery(tutorsCall.request().url())}")
        tutorsCall.enqueue(StudentsTutorsCallback(callback))
    }

    override fun fetchNotificationFilters(token: String, callback: ApiCallbacks.NotificationsFiltersListener) {
        // Only the token is sent: no version and no paging.
        val filterListCall = ServiceProvider.instance.getApiService().getNotificationFilters(token)
        println("URl -> ${withoutQuery(filterListCall.request().url())}")
        filterListCall.enqueue(NotificationsFiltersCallback(callback))
    }

    override fun fetchAvailableSchedules(token:String, page:Int?, pageSize:Int?, callback: ApiCallbacks.SchedulesListListener) {
        // No version is sent for this request; only the token and the optional paging values.
        val schedulesCall = ServiceProvider.instance.getApiService().getAvailableSchedules(token, page, pageSize)
        println("URl -> ${withoutQuery(schedulesCall.request().url())}")
        schedulesCall.enqueue(SchedulesListCallback(callback))
    }

    override fun sendInterview(sendInterviewPostBody: SendInterviewPostBody, callback: ApiCallbacks.SendInterviewListener) {
        // As with sendCommunication, the body is printed before the URL and no token argument
        // exists at this level.
        val sendInterviewCall = ServiceProvider.instance.getApiService().postInterview(sendInterviewPostBody)
        println("BODY -> ${Gson().toJson(sendInterviewPostBody)}")
        println("URl -> ${withoutQuery(sendInterviewCall.request().url())}")
        sendInterviewCall.enqueue(PostResponseCallbackS(callback))
    }

    override fun uploadProfileImage(profileImagePostBody: ProfileImagePostBody, callback: ApiCallbacks.UploadProfileImageListener) {
        // Unlike the communication and interview bodies, the image body is not printed; only the
        // URL is logged.
        val uploadProfileImageCall = ServiceProvider.instance.getApiService().postProfileImage(profileImagePostBody)
        println("URl -> ${withoutQuery(uploadProfileImageCall.request().url())}")
        uploadProfileImageCall.enqueue(PostCallAdapterFour(callback))
    }

    override fun fetchInterviewsByTeacher(token:String, version:String?, monthFilter:Int?, yearFilter:Int?, statusFilter:Int?, studentFilter:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.InterviewsByTeacherListener) {
        // All filter and paging values are nullable and forwarded unchanged.
        val interviewsCall = ServiceProvider.instance.getApiService().getInterviewsByTeacher(token, version, monthFilter, yearFilter, statusFilter, studentFilter, page, pageSize)
        println("URl -> ${withoutQuery(interviewsCall.request().url())}")
        interviewsCall.enqueue(InterviewsByTeacherCallback(callback))
    }

    override fun fetchNotifications(token: String, page: Int?, pageSize: Int?, interviewsFilter: Int?, incidencesFilter: String?, version: String?,callback: ApiCallbacks.NotificationsListListener) {
        // Paging values, both filters and version may all be null and are forwarded unchanged.
        val notificationsList = ServiceProvider.instance.getApiService().getNotifications(token, page, pageSize, interviewsFilter, incidencesFilter, version)
        println("URl -> ${withoutQuery(notificationsList.request().url())}")
        notificationsList.enqueue(NotificationsListCallback(callback))
    }

    override fun updateInterviewStatus(interviewStatus: InterviewStatus, callback: ApiCallbacks.InterviewStatusListener) {
        // Neither this method nor sendInterviewObservation prints its body, so the log shows only
        // the URL for these two requests.
        val updateInterviewCall = ServiceProvider.instance.getApiService().postInterviewStatus(interviewStatus)
        println("URl -> ${withoutQuery(updateInterviewCall.request().url())}")
        updateInterviewCall.enqueue(PostResponseCallbackU(callback))
    }

    override fun sendInterviewObservation(interviewObservation: InterviewObservation, callback: ApiCallbacks.InterviewObservationListener) {
        val sendInterviewObservationCall = ServiceProvider.instance.getApiService().postInterviewObservation(interviewObservation)
        println("URl -> ${withoutQuery(sendInterviewObservationCall.request().url())}")
        sendInterviewObservationCall.enqueue(PostResponseCallbackT(callback))
    }

    override fun fetchActivitiesBySession(token:String, sessionId:String, sessionDate:String, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.ActivitiesBySessionListener) {
        // Version and paging may be null and are passed on in the same order as declared here.
        val activitiesCall = ServiceProvider.instance.getApiService().getActivitiesBySession(token, sessionId, sessionDate, version, page, pageSize)
        println("URl -> ${withoutQuery(activitiesCall.request().url())}")
        activitiesCall.enqueue(ActivitiesBySessionCallback(callback))
    }

    override fun fetchAnnotationsBySession(token: String, sessionId: String, sessionDate: String, callback: ApiCallbacks.AnnotationsBySessionListener) {
        // Unlike fetchActivitiesBySession, no version or paging is taken from the caller: version
        // is fixed to AppConstants.apiVersion, and the two trailing service arguments are always
        // null.
        val annotationsCall = ServiceProvider.instance.getApiService().getAnnotationsBySession(token, sessionId, sessionDate, AppConstants.apiVersion, null, null)
        println("URl -> ${withoutQuery(annotationsCall.request().url())}")
        annotationsCall.enqueue(AnnotationsBySessionCallback(callback))
    }

    /**
     * Credentials, centre, version and push token may be null and are forwarded unchanged, so any
     * null check belongs to the caller. Only check and so are required.
     */
    override fun login(codInstitucion: String?, nickname: String?, password: String?, check: String, centerId: Int?, version: String?, pushToken: String?, so: Int, callback: ApiCallbacks.EvaluationReportListener) {
        // The listener here is an EvaluationReportListener, and LoginCallback is the adapter built
        // for it. The method only forwards the values and stores nothing itself.
        val loginCall = ServiceProvider.instance.getApiService().getLogin(codInstitucion, nickname, password, check, centerId, version, pushToken, so)
        println("URl -> ${withoutQuery(loginCall.request().url())}")
        loginCall.enqueue(LoginCallback(callback))
    }

    override fun recoverPassword(email: String, type: Int, callback: ApiCallbacks.PasswordRecoveryListener) {
        // The email and type are wrapped into a RecoverPasswordBody here, so unlike the other POST
        // methods this one builds its own body.
        val recoverPasswordCall = ServiceProvider.instance.getApiService().recoverPassword(RecoverPasswordBody(email, type))
        // The line labelled email prints the URL with its query removed, not the email value.
        println("email -> ${withoutQuery(recoverPasswordCall.request().url())}")
        recoverPasswordCall.enqueue(PasswordRecoveryCallback(callback))
    }

    override fun fetchDutiesBySession(token: String, sessionId: String, sessionDate: String, callback: ApiCallbacks.DutiesBySessionListener) {
        // As in fetchAnnotationsBySession, codeFive is fixed and the last two service parameters
        // are always null.
        val dutiesCall = ServiceProvider.instance.getApiService().getDutiesBySession(token, sessionId, sessionDate, AppConstants.apiVersion, null, null)
        println("URl -> ${withoutQuery(dutiesCall.request().url())}")
        dutiesCall.enqueue(DutiesBySessionCallback(callback))
    }

    override fun fetchParticipants(token: String, studentId: String, callback: ApiCallbacks.ParticipantsListListener) {
        // Participants are requested by student id and token only, with no version or paging.
        val participantsCall = ServiceProvider.instance.getApiService().getParticipants(token, studentId)
        println("URl -> ${withoutQuery(participantsCall.request().url())}")
        participantsCall.enqueue(ParticipantsListCallback(callback))
    }

    override fun fetchSessionDetail(token: String, sessionId: String, sessionDate: String, callback: ApiCallbacks.SessionDetailListener) {
        // version is fixed to AppConstants.apiVersion; the caller supplies only the session id and
        // date.
        val sessionDetailCall = ServiceProvider.instance.getApiService().getSessionDetail(token, sessionId, sessionDate, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(sessionDetailCall.request().url())}")
        sessionDetailCall.enqueue(SessionDetailCallback(callback))
    }

    override fun fetchStudentsByProgramacionDidactica(token:String, guidProgramacionDidactica:String, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.StudentsByProgramacionDidacticaListener) {
        // Version and paging may be null and are forwarded unchanged in declaration order.
        val studentsCall = ServiceProvider.instance.getApiService().getStudentsByProgramacionDidactica(token, guidProgramacionDidactica, version, page, pageSize)
        println("URl -> ${withoutQuery(studentsCall.request().url())}")
        studentsCall.enqueue(StudentsByProgramacionDidacticaCallback(callback))
    }

    override fun postSubentityDetail(subentityDetailSession: SubentityDetailSessionPostBody, callback: ApiCallbacks.SubentityDetailListener) {
        // The body is printed before the URL, and the result reaches SubentityDetailListener
        // through PostCallAdapterThree.
        val postSessionCall = ServiceProvider.instance.getApiService().postSubentityDetailSession(subentityDetailSession)
        println("BODY -> ${Gson().toJson(subentityDetailSession)}")
        println("URl -> ${withoutQuery(postSessionCall.request().url())}")
        postSessionCall.enqueue(PostCallAdapterThree(callback))
    }

    override fun fetchTeacherProfile(token: String?, callback: ApiCallbacks.TeacherProfileListener) {
        // token is nullable here and is passed on as null when the caller has none; version is
        // always AppConstants.apiVersion.
        val teacherProfileCall = ServiceProvider.instance.getApiService().getTeacherProfile(token, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(teacherProfileCall.request().url())}")
        teacherProfileCall.enqueue(TeacherProfileCallback(callback))
    }

    override fun fetchEvaluationsByProgramacionDidactica(token:String, guidProgramacionDidactica:String, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.EvaluationsBySessionListener) {
        val evaluationsCall = ServiceProvider.instance.getApiService().getEvaluationsByProgramacionDidactica(token, guidProgramacionDidactica, version, page, pageSize)
        println("URl -> ${withoutQuery(evaluationsCall.request().url())}")
        // The adapter is EvaluationsBySessionCallback, matching the EvaluationsBySessionListener
        // type this method receives.
        evaluationsCall.enqueue(EvaluationsBySessionCallback(callback))
    }

    override fun fetchStudentAnswersByProgramacionDidactica(token:String, educationalProgrammingId:String, studentId:String, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.EvaluationsByStudentAndEdProgrammingListener) {
        // educationalProgrammingId and studentId are both plain Strings in the same slot order as
        // the service call; swapping them at the call site would not be caught by the compiler.
        val studentAnswersCall = ServiceProvider.instance.getApiService().getStudentAnswersByProgramacionDidactica(token, educationalProgrammingId, studentId, version, page, pageSize)
        println("URl -> ${withoutQuery(studentAnswersCall.request().url())}")
        studentAnswersCall.enqueue(EvaluationsByStudentAndEdProgrammingCallback(callback))
    }

    override fun sendEvaluationStudent(evaluationStudentSessionBody: EvaluationStudentSessionBody, callback: ApiCallbacks.PostEvaluationListener) {
        val sendEvaluationCall = ServiceProvider.instance.getApiService().postEvaluationStudentSession(evaluationStudentSessionBody)
        // Here the URL is printed before the body, the reverse of sendCommunication; the order
        // affects only the log.
        println("URl -> ${withoutQuery(sendEvaluationCall.request().url())}")
        println("BODY -> ${Gson().toJson(evaluationStudentSessionBody)}")
        sendEvaluationCall.enqueue(PostEvaluationCallback(callback))
    }

    override fun fetchRelatedActivities(token:String, sessionId:String, sessionDate:String, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.RelatedActivitiesListener) {
        // The session id and date go to getRelatedActivitiesByAnnotations with version and paging
        // in the same order as declared here.
        val relatedActivitiesCall = ServiceProvider.instance.getApiService().getRelatedActivitiesByAnnotations(token, sessionId, sessionDate, version, page, pageSize)
        println("URl -> ${withoutQuery(relatedActivitiesCall.request().url())}")
        relatedActivitiesCall.enqueue(RelatedActivitiesCallback(callback))
    }

    override fun fetchInterview(token: String, interviewId: String, callback: ApiCallbacks.InterviewDetailListener) {
        // The third service argument is always null here, and no AppConstants value is added.
        val interviewDetailCall = ServiceProvider.instance.getApiService().getInterviewDetail(token, interviewId, null)
        println("URl -> ${withoutQuery(interviewDetailCall.request().url())}")
        interviewDetailCall.enqueue(InterviewDetailCallback(callback))
    }

    override fun fetchCalendarEvents(token: String?, fechaInicio: String, fechaFin: String, sessionsFilter: Boolean?, interviewsFilter: Boolean?, subjectsFilter: String?, groupsFilter: String?, version: String?, page: Int?, pageSize: Int?, callback: ApiCallbacks.AgendaListener) {
        // Only fechaInicio and fechaFin are required; the token, every filter, version and paging
        // may be null. All ten values go to getWeeklyEvents in the order declared here.
        val calendarEventsCall = ServiceProvider.instance.getApiService().getWeeklyEvents(token, fechaInicio, fechaFin, sessionsFilter, interviewsFilter, subjectsFilter, groupsFilter, version, page, pageSize)
        println("URl -> ${withoutQuery(calendarEventsCall.request().url())}")
        calendarEventsCall.enqueue(AgendaCallback(callback))
    }

    override fun fetchStudentsFilters(token:String, version:String?, callback: ApiCallbacks.StudentsFiltersListener) {
        // version may be null; no paging is sent for the filter list.
        val studentsFiltersCall = ServiceProvider.instance.getApiService().getStudentsFilters(token, version)
        println("URl -> ${withoutQuery(studentsFiltersCall.request().url())}")
        studentsFiltersCall.enqueue(StudentsFiltersCallback(callback))
    }

    override fun fetchIncidencesValuesByStudentAndSession(token: String, studentId: String, sessionId: String, sessionDate: String, callback: ApiCallbacks.IncidencesValuesByStudentAndSessionListener) {
        // Four identifying values come from the caller, and the version is always
        // AppConstants.apiVersion.
        val incidencesValuesCall = ServiceProvider.instance.getApiService().getIncidencesValuesByStudentAndSession(token, studentId, sessionId, sessionDate, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(incidencesValuesCall.request().url())}")
        incidencesValuesCall.enqueue(IncidencesValuesByStudentAndSessionCallback(callback))
    }

    override fun fetchIncidencesByStudent(token: String, studentId: String, page: Int?, pageSize: Int?, callback: ApiCallbacks.IncidencesListByStudentListener) {
        // apiVersion is the last service argument here, after the paging values, while other
        // methods pass version earlier. Arguments are positional, so the order must follow the
        // service declaration.
        val incidenceListCall = ServiceProvider.instance.getApiService().getIncidencesByStudent(token, studentId, page, pageSize, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(incidenceListCall.request().url())}")
        incidenceListCall.enqueue(IncidencesListByStudentCallback(callback))
    }

    override fun fetchStudentDocuments(token: String, studentId: String, callback: ApiCallbacks.StudentDocumentsListener) {
        // version is fixed to AppConstants.apiVersion; no paging is sent.
        val studentDocumentsCall = ServiceProvider.instance.getApiService().getStudentDocuments(token, studentId, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(studentDocumentsCall.request().url())}")
        studentDocumentsCall.enqueue(StudentDocumentsCallback(callback))
    }

    override fun fetchIncidenceDetail(token: String, incidenceId: String, version: String, callback: ApiCallbacks.IncidenceDetailByStudentListener) {
        // version is a non-null String here, unlike most fetch methods where it is optional.
        val incidenceDetailCall = ServiceProvider.instance.getApiService().getIncidenceDetailByStudent(token, incidenceId, version)
        println("URl -> ${withoutQuery(incidenceDetailCall.request().url())}")
        incidenceDetailCall.enqueue(IncidenceDetailByStudentCallback(callback))
    }

    override fun deleteIncidenceDetail(incidenceDetailDeleteBody: IncidenceDetailDeleteBody, callback: ApiCallbacks.DeleteIncidenceListener) {
        // The delete is requested with the whole IncidenceDetailDeleteBody as its only argument,
        // and that body is printed before the URL.
        val deleteIncidenceCall = ServiceProvider.instance.getApiService().deleteIncidenceDetail(incidenceDetailDeleteBody)
        println("BODY -> ${Gson().toJson(incidenceDetailDeleteBody)}")
        println("URl -> ${withoutQuery(deleteIncidenceCall.request().url())}")
        deleteIncidenceCall.enqueue(PostCallAdapterFive(callback))
    }

    override fun justifyIncidenceDetail(incidenceDetailJustifyBody: IncidenceDetailJustifyBody, callback: ApiCallbacks.JustifyIncidenceListener) {
        // The justification body is printed before the URL, and the result goes through
        // PostCallAdapterSix.
        val justifyIncidenceCall = ServiceProvider.instance.getApiService().justifyIncidenceDetail(incidenceDetailJustifyBody)
        println("BODY -> ${Gson().toJson(incidenceDetailJustifyBody)}")
        println("URl -> ${withoutQuery(justifyIncidenceCall.request().url())}")
        justifyIncidenceCall.enqueue(PostCallAdapterSix(callback))
    }

    override fun fetchStudentsBySession(token: String, guidSubject: String, date: String, page: Int?, pageSize: Int?, callback: ApiCallbacks.StudentsBySessionListener) {
        // guidSubject and date pick the session; apiVersion comes last, after the paging values.
        val studentsCall = ServiceProvider.instance.getApiService().getStudentsBySession(token, guidSubject, date, page, pageSize, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(studentsCall.request().url())}")
        studentsCall.enqueue(StudentsBySessionCallback(callback))
    }

    override fun fetchIncidencesDefinitionBySession(token: String, guidSession: String, callback: ApiCallbacks.IncidencesBySessionListener) {
        // Only the token and guidSession come from the caller; the version is
        // AppConstants.apiVersion.
        val incidencesCall = ServiceProvider.instance.getApiService().getIncidencesDefinitionBySession(token, guidSession, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(incidencesCall.request().url())}")
        incidencesCall.enqueue(IncidencesBySessionCallback(callback))
    }

    override fun fetchStudentDetail(token: String, guidAlumno: String, version: String?, callback: ApiCallbacks.StudentProfileListener) {
        // version may be null here, unlike fetchStudentMarks, where it is fixed.
        val studentDetailCall = ServiceProvider.instance.getApiService().getStudentProfile(token, guidAlumno, version)
        println("URl -> ${withoutQuery(studentDetailCall.request().url())}")
        studentDetailCall.enqueue(StudentProfileCallback(callback))
    }

    override fun fetchStudentMarks(token: String, studentId: String, callback: ApiCallbacks.StudentMarksListener) {
        // version is fixed to AppConstants.apiVersion; no paging is sent.
        val studentMarksCall = ServiceProvider.instance.getApiService().getStudentMarks(token, studentId, AppConstants.apiVersion)
        println("URl -> ${withoutQuery(studentMarksCall.request().url())}")
        studentMarksCall.enqueue(StudentMarksCallback(callback))
    }

    override fun sendConfirmation(confirmList: ConfirmList, callback: ApiCallbacks.ConfirmationListener) {
        // The ConfirmList body is not printed; only the URL appears in the log.
        val confirmCall = ServiceProvider.instance.getApiService().postConfirmList(confirmList)
        println("URl -> ${withoutQuery(confirmCall.request().url())}")
        confirmCall.enqueue(PostResponseCallbackO(callback))
    }

    override fun sendStudentIncidence(incidenceStudentSessionBody: IncidenceStudentSessionBody, callback: ApiCallbacks.StudentIncidenceListener) {
        val postIncidencesCall = ServiceProvider.instance.getApiService().postIncidenceStudentSession(incidenceStudentSessionBody)
        // The URL is printed before the body, as in sendEvaluationStudent.
        println("URl -> ${withoutQuery(postIncidencesCall.request().url())}")
        println("BODY -> ${Gson().toJson(incidenceStudentSessionBody)}")
        postIncidencesCall.enqueue(PostResponseCallbackQ(callback))
    }

    override fun fetchAssessmentDefinition(token:String, sessionId:String, sessionDate:String, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.AssessmentSessionListener) {
        // The service call receives version before sessionDate, unlike this method's own parameter
        // order. Arguments are positional, so reordering either list changes which value lands in
        // which service parameter.
        val assessmentDefinitionCall = ServiceProvider.instance.getApiService().getAssessmentDefinition(token, sessionId, version, sessionDate, page, pageSize)
        println("URl -> ${withoutQuery(assessmentDefinitionCall.request().url())}")
        assessmentDefinitionCall.enqueue(AssessmentSessionCallback(callback))
    }

    override fun fetchAssessmentBySession(token:String, sessionId:String, sessionDate:String, version:String?, page:Int?, pageSize:Int?, callback: ApiCallbacks.AssessmentBySessionListener) {
        // The service receives version, page, sessionDate, pageSize in that order, which differs
        // both from this method's parameters and from fetchAssessmentDefinition. Each value lands
        // in the service parameter at its position.
        val assessmentCall = ServiceProvider.instance.getApiService().getAssessmentBySession(token, sessionId, version, page, sessionDate, pageSize)
        println("URl -> ${withoutQuery(assessmentCall.request().url())}")
        assessmentCall.enqueue(AssessmentBySessionCallback(callback))
    }

    override fun sendAssessmentSession(assessmentSessionBody: AssessmentSessionBody, callback: ApiCallbacks.PostAssessmentListener) {
        // The call built here posts the AssessmentSessionBody. The URL is printed first, then the
        // body.
        val sendIncidencesCall = ServiceProvider.instance.getApiService().postAssessmentSession(assessmentSessionBody)
        println("URl -> ${withoutQuery(sendIncidencesCall.request().url())}")
        println("BODY -> ${Gson().toJson(assessmentSessionBody)}")
        sendIncidencesCall.enqueue(PostAssessmentCallback(callback))
    }

    override fun fetchStudentsByUser(token:String, page: Int, pageSize:Int?, version:String?, groupsFilter:String?, subjectsFilter:String?, studentsFilter:Boolean?, callback: ApiCallbacks.AllStudentsListener) {
        // page is a required Int, while pageSize, version, both filter Strings and the Boolean
        // studentsFilter may be null.
        val studentsListCall = ServiceProvider.instance.getApiService().getStudentsByUser(token, page, pageSize, version, groupsFilter, subjectsFilter, studentsFilter)
        println("URl -> ${withoutQuery(studentsListCall.request().url())}")
        studentsListCall.enqueue(AllStudentsCallback(callback))
    }

    /**
     * Copies the URL through its builder and clears the query, keeping scheme, host, port, path
     * and fragment; the HttpUrl passed in is left unchanged. For example, a URL with path /a/b and
     * query x=1&y=2 prints with path /a/b and no question mark. The result is used only for
     * printing, never for the request that is sent.
     */
    private fun withoutQuery(url: HttpUrl): HttpUrl = url.newBuilder().query(null).build()

}
