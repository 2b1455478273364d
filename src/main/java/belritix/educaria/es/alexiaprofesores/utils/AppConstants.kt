package belritix.educaria.es.alexiaprofesores.utils

/**
 * Shared preference names, fragment tags and literal values. Values without initializers must be
 * set exactly once in init.
 */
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
    val secondValue: Int
    val thirdValue: Int
    val fourthValue: Int
    val fifthValue: Int
    val noneValue: Int

    /**
     * ANSWERS OF QUESTIONS IN EVALUATION - TESTS FORM
     */
    val answerBooleanKey: String
    val answerPickerKey: String
    val answerMultiSelectionKey: String
    val answerNumericKey: String
    val noneString: String
    val letterA: String
    val dashSeparator: String
    private val pipeSeparator = "|"

    /**
     * Nullable, although it is initialised to 20.
     */
    val pageSizeDefault: Int? = 20
    val emptyUuid: String
    val jpgExtension: String
    val codeFive: String
    val codeA: String
    val codeP: String
    val codeE: String
    val openParen: String
    val closeParen: String
    val replyPrefix: String
    private val firstValue = 1
    val defaultIntZero = 0

    val valueOneInt: Int
    val valueMinusOne: Int
    val zeroIndex = 0
    val valueMinusOneAlt: Int
    private val unitValue = 1
    val codeC: String
    val codeX: String
    val codeT: String
    val epochDateString: String
    val valueOneAlt: Int
    val maxLength: Int

    init {
        userPrefsName = "PrefUser"
        keyboardPrefsName = "PrefKeyboard"
        loginFragmentTag = "LoginFragmentTAG"
        centerListFragmentTag = "CenterListFragmentTAG"
        serverBaseUrl = System.getProperty(backendUrlSetting) ?: "http://203.0.113.10"

        currentFragmentTag = "CurrentFragmentTAG"
        currentSavedFragmentKey = "CurrentSavedFragment"
        spaceSeparator = " "
        // Includes a space on each side of the middle dot, so callers join parts without adding
        // their own spaces.
        dotSeparator = " · "
        colonSeparator = ":"
        commaSeparator = ","
        secondValue = 2
        thirdValue = 3
        fourthValue = 4
        fifthValue = 5
        // The same -1 sentinel as noneString, one as an Int and one as text. They must be kept
        // equal.
        noneValue = -1
        // Keys for the answer value of each question type in the evaluation form: boolean, picker,
        // multi-selection and numeric.
        answerBooleanKey = "answerValueBoolean"
        answerPickerKey = "answerValuePicker"
        answerMultiSelectionKey = "answerValueMultiSelection"
        answerNumericKey = "answerValueNumeric"
        noneString = "-1"
        letterA = "a"
        dashSeparator = "-"
        emptyUuid = "00000000-0000-0000-0000-000000000000"
        jpgExtension = ".jpg"
        codeFive = "5"
        codeA = "A"
        codeP = "P"
        codeE = "E"
        openParen = "("
        closeParen = ")"
        replyPrefix = "RE:"
        valueOneInt = 1
        valueMinusOne = -1
        valueMinusOneAlt = -1
        codeC = "C"
        codeX = "X"
        codeT = "T"
        epochDateString = "2009-02-25T16:13:00Z"
        valueOneAlt = 1
        // 500 is the only length limit defined here.
        maxLength = 500
    }
}
