/*
 * Builds the request body that saves a session's incidences for a set of students. Every student
 * becomes a GuidStudent, and every incidence with an answer type becomes an IncidencesPost. The
 * token is read from UserContainer when turnInto runs, so it must be set beforehand or the !!
 * throws. The private helpers fill at most one typed value per incidence, chosen by answerType.
 * They force the boolean value to false when a picker, multi-selection or numeric answer is left
 * empty.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.domain.model.GuidAnswer
import belritix.educaria.es.alexiaprofesores.domain.model.GuidStudent
import belritix.educaria.es.alexiaprofesores.domain.model.IncidenceStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.IncidencesPost
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Incidence
import belritix.educaria.es.alexiaprofesores.presentation.model.Option
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

import android.util.Log

import java.util.ArrayList

object IncidencesToIncidenceStudentSession {
    /**
     * Used only by the log call for an unrecognised answer type. Other code can read it, but the
     * private setter stops it from being changed elsewhere.
     */
    var TAG = "IncidenceToIncidencePos"
        private set

    fun turnInto(
        studentsList: ArrayList<Student>,
        incidenceList: List<Incidence>, sessionId: String, sessionDate: String
    ): IncidenceStudentSessionBody {
        return IncidenceStudentSessionBody(
            incidenceList = createIncidencePostList(incidenceList),
            token = UserContainer.instance.token!!,
            guidTipoSesion = sessionId,
            lessonDate = sessionDate,
            studentsList = createStudentList(studentsList)
        )
    }

    /**
     * Keeps the order of studentsList. Every student must have a non-null studentId, or the !!
     * throws.
     */
    private fun createStudentList(studentsList: ArrayList<Student>): List<GuidStudent> {
        return mutableListOf<GuidStudent>().apply {
            studentsList.forEach {
                GuidStudent(it.studentId!!).apply {
                    add(this)
                }
            }
        }
    }

    /**
     * Incidences whose answerType equals AppConstants.noneString are skipped, so the result can be
     * shorter than incidenceList. For each other incidence, the answer type selects which of the
     * four typed values is filled. The rest stay null unless the empty-answer rules below set the
     * boolean.
     */
    private fun createIncidencePostList(incidenceList: List<Incidence>): ArrayList<IncidencesPost> {
        return arrayListOf<IncidencesPost>().apply {
            incidenceList.forEach {
                if (it.answerType != AppConstants.noneString) {
                    var answerNumericValue: Int? = null
                    var answerMultiSelectionValue: List<GuidAnswer>? = null
                    var answerBooleanValue: Boolean? = null
                    var answerPickerValue: GuidAnswer? = null

                    val answerType = it.answerType
                    if (answerType == AppConstants.answerNumericKey) {
                        // A null or empty value becomes null. Otherwise toInt parses it, so "7"
                        // gives 7 and a non-numeric string such as "3a" throws
                        // NumberFormatException.
                        answerNumericValue = if (it.value.isNullOrEmpty()) {
                            null
                        } else {
                            it.value?.toInt()
                        }
                    } else if (answerType == AppConstants.answerMultiSelectionKey) {
                        answerMultiSelectionValue = getMultiSelectionAnswers(it.answersOptions)
                    } else if (answerType == AppConstants.answerPickerKey) {
                        // Picker incidences must carry an answersOptions list. The helper returns
                        // the first marked option, or the empty uuid when none is marked.
                        answerPickerValue = getSingleSelectionAnswer(it.answersOptions!!)
                    } else if (answerType == AppConstants.answerBooleanKey) {
                        // toBoolean is true only for "true", ignoring case, so "yes" or "1" give
                        // false. A null value also becomes false.
                        answerBooleanValue = if (it.value != null) it.value?.toBoolean() else false
                    } else {
                        // An unrecognised answer type still produces an IncidencesPost, with all
                        // four typed values null.
                        Log.d(TAG, "do nothing")
                    }
                    // Unanswered picker, multi-selection or numeric answers are sent with a false boolean value
                    if (answerPickerValue?.guidAnswer == AppConstants.emptyUuid) {
                        answerBooleanValue = false
                    }
                    // getMultiSelectionAnswers never returns an empty list, so index 0 always
                    // exists. It holds the empty uuid only when no option was marked.
                    if (answerMultiSelectionValue != null && answerMultiSelectionValue[0].guidAnswer == AppConstants.emptyUuid) {
                        answerBooleanValue = false
                    }
                    // Example: a numeric incidence with value "" leaves answerNumericValue null,
                    // so the post carries no number and answerBooleanValue false.
                    if (it.answerType == AppConstants.answerNumericKey) {
                        if (answerNumericValue == null) {
                            answerBooleanValue = false
                        }
                    }

                    // A null annotation is sent as an empty string. The id and isJustified must be
                    // non-null, or the !! throws.
                    val incidencePost = IncidencesPost(
                        guidIncidence = it.id!!,
                        annotation = if (it.annotation != null) it.annotation!! else "",
                        isJustified = it.isJustified!!,
                        answerValueMultiSelection = answerMultiSelectionValue,
                        answerValueNumeric = answerNumericValue,
                        answerValueBoolean = answerBooleanValue,
                        answerValuePicker = answerPickerValue
                    )
                    add(incidencePost)
                }
            }
        }
    }

    /**
     * Collects the ids of marked options in list order, and needs non-null isMarked and id on
     * every option it visits. Example: options A marked, B unmarked and C marked give [A, C]. A
     * null or all-unmarked list gives only the empty uuid.
     */
    private fun getMultiSelectionAnswers(answersOptions: MutableList<Option>?): MutableList<GuidAnswer> {
        return mutableListOf<GuidAnswer>().apply {
            answersOptions?.forEach {
                if (it.isMarked!!) {
                    GuidAnswer(guidAnswer = it.id!!).apply {
                        add(this)
                    }
                }
            }
            // No option marked: the empty uuid is sent instead
            if (isEmpty()) {
                add(GuidAnswer(guidAnswer = AppConstants.emptyUuid))
            }
        }
    }

    /**
     * Returns the first marked option and ignores any later marked ones. A null or all-unmarked
     * list gives the empty uuid, which createIncidencePostList then pairs with a false boolean.
     */
    private fun getSingleSelectionAnswer(answersOptions: ArrayList<Option>?): GuidAnswer {
        answersOptions?.forEach {
            if (it.isMarked!!) {
                return GuidAnswer(guidAnswer = it.id!!)
            }
        }
        return GuidAnswer(guidAnswer = AppConstants.emptyUuid)
    }
}
