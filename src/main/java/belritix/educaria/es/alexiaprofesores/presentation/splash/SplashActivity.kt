package belritix.educaria.es.alexiaprofesores.presentation.splash

import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import android.support.v4.app.Fragment

/**
 * Activity declaration
 */
class SplashActivity : BaseFragmentActivity() {

    /**
     * Create the first fragment of the activity
     */
    override fun createFragment(): Fragment {
        val fragment = SplashFragment()
        val presenter = SplashPresenterImpl()
        // The activity is the presenter's context, the fragment its view, and the activity's
        // repository its repository.
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        return fragment
    }
}
