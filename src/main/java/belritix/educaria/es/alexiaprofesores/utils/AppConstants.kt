/*
 * Collects fixed values shared across the app in one singleton: preference file names, fragment
 * tags, text separators, integer view-type ids, answer keys for evaluation forms and the back-end
 * base address. Private vals and a few public ones get their value where declared, while the other
 * public vals are declared bare and assigned once in the init block. That block runs on first
 * access to the object, so every value is fixed from then on.
 */
package belritix.educaria.es.alexiaprofesores.utils

object AppConstants {

    /**
     * The setting (a Java system property) that points the app at another back end, such as the
     * stand-in on this machine; without it the given addresses stay.
     */
    const val backendUrlSetting = "backend.url"

    /**
     * PREFERENCES
     */
    val userPrefsName: String
    private val firebaseTokenPrefName = "PrefFirebaseToken"
    val keyboardPrefsName: String

    private val messageArgumentKey = "ArgumentMessage"
    private val titleArgumentKey = "ArgumentTitle"

    /**
     * FRAGMENT TAGS
     */
    val loginFragmentTag: String
    val centerListFragmentTag: String
    private val activitiesListFragmentTag = "ActivitiesListFragmentTAG"
    private val dutiesListFragmentTag = "DutiesListFragmentTAG"
    val currentFragmentTag: String

    /**
     * API SERVICE URL
     */
    val serverBaseUrl: String
    private val infoAppUrl = "http://www.school-info.example/info-app/"

    val currentSavedFragmentKey: String

    /**
     * UI CONSTANTS
     */
    val spaceSeparator: String
    val dotSeparator: String
    val colonSeparator: String
    val commaSeparator: String
    /**
     * The answer view types are 2, 3, 4 and 5, with -1 for a row with no answer; a comparison
     * against these matches only on the exact number, so each must stay distinct from the others.
     */
    val booleanAnswerViewType: Int
    val pickerAnswerViewType: Int
    val multiSelectionAnswerViewType: Int
    val numericAnswerViewType: Int
    val noAnswerViewType: Int

    /**
     * ANSWERS OF QUESTIONS IN EVALUATION - TESTS FORM
     */
    val answerBooleanKey: String
    val answerPickerKey: String
    val answerMultiSelectionKey: String
    val answerNumericKey: String
    /**
     * A string, not a number: it holds "-1" as text and compares equal only to that exact text.
     */
    val noneString: String
    val hourRangeConnector: String
    val dashSeparator: String
    private val pipeSeparator = "|"

    /**
     * Typed as a nullable Int though it is always 20, so readers get an Int? and must handle null
     * at the type level.
     */
    val pageSizeDefault: Int? = 20
    val emptyUuid: String
    val jpgExtension: String
    val apiVersion: String
    val codeA: String
    val codeP: String
    val teacherReceiverRole: String
    val openParen: String
    val closeParen: String
    val replyPrefix: String
    private val firstValue = 1
    /**
     * Shared int codes: interview notifications and interview rows use 0, incidence notifications
     * use 1, and both footer view types use -1, so a footer never shares a value with the 0 or 1
     * codes.
     */
    val interviewNotificationType = 0

    val incidenceNotificationType: Int
    val notificationFooterViewType: Int
    val interviewViewType = 0
    val interviewFooterViewType: Int
    private val unitValue = 1
    val cancelledInterviewStatus: String
    val codeX: String
    val dateTimeSeparator: String
    val epochDateString: String
    val operatingSystemCode: Int
    val agendaPageSizeDefault: Int

    init {
        userPrefsName = "PrefUser"
        keyboardPrefsName = "PrefKeyboard"
        loginFragmentTag = "LoginFragmentTAG"
        centerListFragmentTag = "CenterListFragmentTAG"
        // Read once, when the object is first touched: with the backend.url system property set at
        // start-up it replaces the default, but setting the property after that has no effect.
        serverBaseUrl = System.getProperty(backendUrlSetting) ?: "http://203.0.113.10"

        currentFragmentTag = "CurrentFragmentTAG"
        currentSavedFragmentKey = "CurrentSavedFragment"
        spaceSeparator = " "
        dotSeparator = " · "
        colonSeparator = ":"
        commaSeparator = ","
        booleanAnswerViewType = 2
        pickerAnswerViewType = 3
        multiSelectionAnswerViewType = 4
        numericAnswerViewType = 5
        noAnswerViewType = -1
        answerBooleanKey = "answerValueBoolean"
        answerPickerKey = "answerValuePicker"
        answerMultiSelectionKey = "answerValueMultiSelection"
        answerNumericKey = "answerValueNumeric"
        noneString = "-1"
        hourRangeConnector = "a"
        dashSeparator = "-"
        emptyUuid = "00000000-0000-0000-0000-000000000000"
        jpgExtension = ".jpg"
        apiVersion = "5"
        codeA = "A"
        codeP = "P"
        teacherReceiverRole = "E"
        openParen = "("
        closeParen = ")"
        replyPrefix = "RE:"
        incidenceNotificationType = 1
        notificationFooterViewType = -1
        interviewFooterViewType = -1
        cancelledInterviewStatus = "C"
        codeX = "X"
        dateTimeSeparator = "T"
        // Uses the same "T" as dateTimeSeparator between the date and the time.
        epochDateString = "2009-02-25T16:13:00Z"
        operatingSystemCode = 1
        // The number of agenda events asked for when a request gives no take.
        agendaPageSizeDefault = 500
    }
}
