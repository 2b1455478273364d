/*
 * Base activity that hosts one fragment in a fixed container and takes its locale from the
 * application's chosen language. onCreate restores the current tag and fragment from saved state,
 * then showFragment either inserts a new fragment from createFragment, tagged with its screen
 * title, or re-inserts the restored one. Subclasses supply the fragment by overriding
 * createFragment; the default returns null, so nothing is shown.
 */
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

abstract class BaseFragmentActivity : AppCompatActivity() {

    val repository = TeacherApiRequests.instance

    /**
     * Set only from saved state or after a created fragment is inserted; reading it before either
     * throws, since it is lateinit.
     */
    lateinit var currentTag: String
    var currentFragment: Fragment? = null

    /**
     * Starts the given activity class with one string extra under the given key.
     */
    fun startActivityWithExtra(activity: Class<*>, firstExtra: String, firstString: String) {
        val intent = Intent(this, activity)
        intent.putExtra(firstExtra, firstString)
        startActivity(intent)
    }

    /**
     * The language's ordinal is used for the locale only when both the application instance and
     * its language exist.
     */
    override fun attachBaseContext(newBase: Context) {
        if (AlexiaTeacherApplication.instance?.language != null) {
            // The language's ordinal selects the locale.
            super.attachBaseContext(LocaleContextWrapper.wrapWithLanguage(newBase, AlexiaTeacherApplication.instance?.language!!.ordinal))
        } else {
            super.attachBaseContext(LocaleContextWrapper.wrapWithDefaultLocale(newBase))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment)
        if (savedInstanceState!=null) {
            // A missing saved tag becomes an empty string.
            currentTag = savedInstanceState.getString(AppConstants.currentFragmentTag)?:""
            currentFragment = supportFragmentManager.getFragment(savedInstanceState, AppConstants.currentSavedFragmentKey)
        }
        // Runs after restoring, so a restored fragment is reused instead of creating a new one.
        showFragment()
    }


    open fun showFragment() {
        // Fresh start: the subclass builds the fragment, and null leaves the container empty.
        if (currentFragment == null) {
            currentFragment = createFragment()
            if (currentFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The created fragment must be a BaseFragment, or the cast throws; its screen title
                // is its tag.
                fragmentTransaction.replace(fragmentContainer.id, currentFragment!!, (currentFragment as BaseFragment).getScreenTitle())
                fragmentTransaction.commit()
                currentTag = (currentFragment as BaseFragment).getScreenTitle()
            }
        } else {
            // A restored fragment is re-added without a tag, so currentTag keeps its restored
            // value.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(fragmentContainer.id, currentFragment!!)
            fragmentTransaction.commit()
        }
    }

    protected open fun createFragment(): Fragment? {
        return null
    }
}
