/*
 * Builds the body that posts evaluation marks for a group of students. Marked evaluations become
 * id/value pairs and students become GuidStudent wrappers. Both lists are combined with the
 * current user token and the educational programming id. turnInto requires UserContainer to hold a
 * token before it is called.
 */
package belritix.educaria.es.alexiaprofesores.presentation.model.mappers

import belritix.educaria.es.alexiaprofesores.domain.model.EvaluationStudentSessionBody
import belritix.educaria.es.alexiaprofesores.domain.model.GuidStudent
import belritix.educaria.es.alexiaprofesores.domain.model.PostEvaluationValueResponse
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.presentation.model.Student

object EvaluationsToEvaluationStudentSession {
    val TAG = EvaluationsToEvaluationStudentSession::class.java.simpleName

    /**
     * Only evaluations with a non-null value are sent; for example, three evaluations with one
     * unmarked yield two pairs. An evaluation that has a value but a null id throws.
     */
    private fun createEvaluationPostList(evaluationList: List<Evaluation>): ArrayList<PostEvaluationValueResponse> {

        val evaluationPostList = ArrayList<PostEvaluationValueResponse>()

        evaluationList.forEach {

            if (it.value != null) {
                evaluationPostList.add(PostEvaluationValueResponse(it.id!!, it.value!!))
            }
        }

        return evaluationPostList
    }

    /**
     * Keeps the input order; a student with a null studentId throws NullPointerException.
     */
    private fun createStudentList(studentsList: ArrayList<Student>): List<GuidStudent> {

        val studentListId = ArrayList<GuidStudent>()

        studentsList.forEach {
            studentListId.add(GuidStudent(it.studentId!!))
        }

        return studentListId
    }

    fun turnInto(studentsList: ArrayList<Student>, evaluationList: List<Evaluation>, educationalProgrammingId : String): EvaluationStudentSessionBody {

        var evaluationPostList: ArrayList<PostEvaluationValueResponse> = createEvaluationPostList(evaluationList)

        // Throws when no token has been stored in the UserContainer instance.
        val token = UserContainer.instance.token!!

        val studentListId: List<GuidStudent> = createStudentList(studentsList)

        var evaluationStudentSessionBody: EvaluationStudentSessionBody = EvaluationStudentSessionBody(token, educationalProgrammingId, studentListId, evaluationPostList)

        return evaluationStudentSessionBody
    }
}
