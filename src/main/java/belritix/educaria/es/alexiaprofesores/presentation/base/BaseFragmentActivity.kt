package belritix.educaria.es.alexiaprofesores.presentation.base

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.core.LocaleContextWrapper
import belritix.educaria.es.alexiaprofesores.network.callbacks.TeacherApiRequests
import belritix.educaria.es.alexiaprofesores.utils.AppConstants

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import kotlinx.android.synthetic.main.base_activity_fragment.fragmentContainer

/**
 * Hosts one fragment in fragmentContainer, supplied by createFragment or taken back from saved
 * state.
 */
abstract class BaseFragmentActivity : AppCompatActivity() {

    val stateHolder = TeacherApiRequests.instance

    /**
     * Empty when saved state held no tag.
     */
    lateinit var currentTag: String
    var currentFragment: Fragment? = null

    fun startActivityWithExtra(activity: Class<*>, firstExtra: String, firstString: String) {
        val intent = Intent(this, activity)
        intent.putExtra(firstExtra, firstString)
        startActivity(intent)
    }

    /**
     * The component's ordinal is used for the locale only when both the application instance and
     * its component exist.
     */
    override fun attachBaseContext(newBase: Context) {
        if (AlexiaTeacherApplication.instance?.component != null) {
            super.attachBaseContext(LocaleContextWrapper.wrap(newBase, AlexiaTeacherApplication.instance?.component!!.ordinal))
        } else {
            super.attachBaseContext(LocaleContextWrapper.wrap(newBase))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment)
        // Restoring the fragment here makes showFragment reattach it instead of creating another.
        if (savedInstanceState!=null) {
            currentTag = savedInstanceState.getString(AppConstants.AppConfig.currentFragmentTag)?:""
            currentFragment = supportFragmentManager.getFragment(savedInstanceState, AppConstants.AppConfig.currentSavedFragmentKey)
        }
        showFragment()
    }


    open fun showFragment() {
        // createFragment may return null; then nothing is shown.
        if (currentFragment == null) {
            currentFragment = createFragment()
            if (currentFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The created fragment must be a BaseFragment with a non-null fragmentTag, or the
                // casts and !! throw.
                fragmentTransaction.b(fragmentContainer.id, currentFragment, (currentFragment as BaseFragment).screenTitle)
                fragmentTransaction.a()
                currentTag = (currentFragment as BaseFragment).fragmentTag!!
            }
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.b(fragmentContainer.id, currentFragment!!)
            fragmentTransaction.a()
        }
    }

    protected open fun createFragment(): Fragment? {
        return null
    }
}
