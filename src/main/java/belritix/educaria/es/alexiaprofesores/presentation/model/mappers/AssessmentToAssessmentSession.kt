/*
 * Builds the request body that posts a session's assessment answers: turnInto runs every
 * Assessment through createAssessmentPostList and wraps the result with the stored user token, the
 * session id and the session date. For each assessment the answerType decides which field of a
 * PostAssessmentValueResponse is filled. The two selection helpers turn options flagged isMarked
 * into GuidAnswer values. Both helpers fall back to a GuidAnswer holding AppConstants.emptyUuid
 * when nothing is marked, and that value then forces answerValueBoolean to false. The object keeps
 * no state between calls.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.domain.model.AssessmentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.GuidAnswer
import belritix.educaria.es.alexiaprofesores.domain.model.PostAssessmentValueResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Assessment
import belritix.educaria.es.alexiaprofesores.presentation.model.Option

object AssessmentToAssessmentSession {
    const val TAG = "AssessmentToAssessment"


    /**
     * Entries whose answerType is noneString are skipped and entries with a null id are dropped,
     * so the returned list can be shorter than the input; an empty input gives an empty list.
     */
    private fun createAssessmentPostList(assessmentList: List<Assessment>) : ArrayList<PostAssessmentValueResponse>{
        val assessmentPostList = ArrayList<PostAssessmentValueResponse>()
        for (assessment in assessmentList){
            if (assessment.answerType != AppConstants.noneString){
                var answerValueNumeric : String? = null
                var answerValueBoolean : Boolean? = null
                var answerNumericValuePicker : GuidAnswer? = null
                var guidAnswerList : List<GuidAnswer>? = null
                // A type that matches none of the four keys leaves all four answer fields null,
                // yet the entry is still sent if it has an id.
                when(assessment.answerType){
                    AppConstants.answerNumericKey -> {
                        // A null value is sent as an empty string, e.g. null gives "" while "7"
                        // stays "7".
                        answerValueNumeric = if (assessment.value != null && assessment.value != ""){
                            assessment.value
                        }else{
                            ""
                        }

                    }
                    AppConstants.answerMultiSelectionKey -> {
                        guidAnswerList = getMultiSelectionAnswers(assessment.answersOptions)
                    }
                    AppConstants.answerPickerKey -> {
                        // Picker questions must carry a non-null option list; the !! throws
                        // NullPointerException otherwise.
                        answerNumericValuePicker = getSingleSelectionAnswer(assessment.answersOptions!!)
                    }
                    AppConstants.answerBooleanKey -> {
                        // String.toBoolean is true only for "true" in any letter case, so "TRUE"
                        // gives true while "1" or "yes" give false; a null value gives false.
                        answerValueBoolean = if (assessment.value != null)  assessment.value?.toBoolean() else false
                    }
                }

                // A picker with nothing marked returns the emptyUuid answer, which is then sent
                // together with answerValueBoolean false.
                if (answerNumericValuePicker?.guidAnswer == AppConstants.emptyUuid)
                    answerValueBoolean = false
                if (guidAnswerList != null) {
                    // Index 0 always exists because getMultiSelectionAnswers never returns an
                    // empty list, and the emptyUuid entry appears only as the sole entry when
                    // nothing was marked.
                    if (guidAnswerList[0].guidAnswer == AppConstants.emptyUuid)
                        answerValueBoolean = false
                }

                val id = assessment.id
                val assessmentPostBody = if (id != null)
                    PostAssessmentValueResponse(
                            id
                            , guidAnswerList
                            , answerValueNumeric
                            , answerValueBoolean
                            , answerNumericValuePicker
                    )
                else
                    null
                if (assessmentPostBody != null)
                    assessmentPostList.add(assessmentPostBody)
            }
        }
        return assessmentPostList
    }

    /**
     * Collects the ids of options whose isMarked is true, skipping unmarked options and options
     * without an id; e.g. three options with the second and third marked, both with ids, give two
     * GuidAnswers.
     */
    private fun getMultiSelectionAnswers(answersOptions: List<Option>?): List<GuidAnswer> {
        val guidAnswerList = ArrayList<GuidAnswer>()

        if (answersOptions != null) {
            for (option in answersOptions){
                val marked = option.isMarked
                if (marked != null && marked) {
                    val id = option.id
                    if (id != null) {
                        guidAnswerList.add(GuidAnswer(id))
                    }
                }
            }
        }

        // A null list or no marked option yields a single emptyUuid entry, so callers can always
        // read element 0.
        if (guidAnswerList.isEmpty()){
            guidAnswerList.add(GuidAnswer(
                    AppConstants.emptyUuid
            ))
        }

        return guidAnswerList
    }

    /**
     * Returns the first marked option only; any later marked options are ignored.
     */
    private fun getSingleSelectionAnswer(answersOptions: ArrayList<Option>?): GuidAnswer? {
        if (answersOptions != null) {
            for (option in answersOptions){
                val marked = option.isMarked

                if (marked != null && marked){
                    val id = option.id
                    // If that first marked option has no id the result is null rather than the
                    // emptyUuid answer, so the post body then carries no picker answer.
                    return if (id != null) {
                        GuidAnswer(id)
                    } else {
                        null
                    }
                }
            }
        }
        return GuidAnswer(AppConstants.emptyUuid)
    }

    private fun isDataValidToBeSent(assessment: Assessment, answerValueNumeric: Int?) : Boolean{
        return (assessment.answerType == AppConstants.answerNumericKey && answerValueNumeric != null)
                || assessment.answerType != AppConstants.answerNumericKey
    }

    /**
     * Throws NullPointerException when UserContainer holds no token, so it must run after the user
     * token has been stored.
     */
    fun turnInto(assessmentList: List<Assessment>, sessionId: String, sessionDate: String): AssessmentSessionBody {
        val assessmentPostList = createAssessmentPostList(assessmentList)
        val token = UserContainer.instance.token

        return AssessmentSessionBody(token!!,
                sessionId,
                assessmentPostList,
                sessionDate)
    }
}
