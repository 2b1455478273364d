/*
 * Request body pairing a token and a didactic programming id with student and evaluation lists.
 */
package belritix.educaria.es.alexiaprofesores.domain.model

data class EvaluationStudentSessionBody(
    val token: String,
    val guidProgramacionDidactica: String,
    val students: List<GuidStudent>,
    val evaluations: List<PostEvaluationValueResponse>
)
