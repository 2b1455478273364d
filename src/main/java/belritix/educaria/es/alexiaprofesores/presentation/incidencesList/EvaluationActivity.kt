/*
 * Hosts an evaluation fragment for one Evaluation passed in the launching Intent, shows its
 * question under a toolbar with an up button, and returns the edited Evaluation to the caller when
 * the fragment reports completion. createFragment reads the extra into evaluationDefinition, and
 * setDateTitle then needs that value, so createFragment has to run before setDateTitle or the
 * lateinit read throws.
 */
package belritix.educaria.es.alexiaprofesores.presentation.incidencesList

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Evaluation
import belritix.educaria.es.alexiaprofesores.common.adapter.EvaluationListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import kotlinx.android.synthetic.main.activity_evaluation.*

class EvaluationActivity : BaseFragmentActivity(), EvaluationListener {

    lateinit var evaluationDefinition: Evaluation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation)

        val titleDate = getString(R.string.evaluation_activity_title)
        setDateTitle(titleDate)

        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    fun setDateTitle(dateTitle: String){
        toolbar.title = dateTitle
        evaluationTitleTextView.text = evaluationDefinition.question
    }

    override fun createFragment(): Fragment {

        evaluationDefinition = intent.getParcelableExtra(EXTRA_EVALUATION_DEFINITION)

        return EvaluationFragment.newInstance(evaluationDefinition)
    }

    companion object {
        private val EXTRA_EVALUATION_DEFINITION = "ExtraEvaluationDefinition"

        /**
         * Lets callers put the Evaluation under the same key that createFragment reads.
         */
        fun getExtraKey(): String{
            return EXTRA_EVALUATION_DEFINITION
        }
    }

    // When nothing was modified, no result is set, so the caller sees the default RESULT_CANCELED
    // and the Intent built here is dropped.
    override fun onEvaluation(contentModified: Boolean, evaluationDefinition: Evaluation) {
        val closeIntent = Intent()
        closeIntent.putExtra("contentModified", contentModified)
        closeIntent.putExtra(EvaluationsListFragment.getEvaluatedEvaluationKey(), evaluationDefinition)
        if (contentModified)
            setResult(Activity.RESULT_OK, closeIntent)
        finish()
    }

}
