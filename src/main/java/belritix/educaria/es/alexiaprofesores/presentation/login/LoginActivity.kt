/*
 * Hosts the login flow in a single fragment container: a login form first, then a list of centers
 * once onLogin delivers a Login. Each screen gets a fresh presenter attached to this activity, the
 * fragment and the repository. replaceFragment swaps each screen in and records currentFragment
 * and currentTag. onSaveInstanceState saves those two fields, and showFragment uses them, showing
 * the form when nothing is recorded. Back navigation pops the back stack and hides the toolbar,
 * and it leaves the activity only when the stack is empty.
 */
package belritix.educaria.es.alexiaprofesores.presentation.login

import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.ViewIds
import belritix.educaria.es.alexiaprofesores.common.adapter.LoginListener
import belritix.educaria.es.alexiaprofesores.utils.AppConstants
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragmentActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.Login
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

class LoginActivity : BaseFragmentActivity(), LoginListener {

    override fun createFragment(): Fragment? = null

    companion object {
        /**
         * Bundle key under which CenterListFragment.newInstance stores the Login and its onCreate
         * reads it.
         */
        val argumentKey = "ArgumentLogin"
    }


    /**
     * The toolbar is shown only with the center list; onBackPressed hides it again.
     */
    override fun onLogin(login: Login) {
        setToolbarVisible(true)
        showCenterList(login)
    }

    private fun showCenterList(login: Login) {
        val fragment = CenterListFragment.newInstance(login)
        val presenter = LoginPresenterImpl()
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        replaceFragment(fragment, AppConstants.centerListFragmentTag)
    }

    fun setToolbarVisible(visible: Boolean) {
        // When shown, the toolbar is visible and the status bar is opaque, colored
        // colorPrimaryDark on API 21 and up; when hidden, the status bar is translucent and the
        // toolbar is removed from the layout.
        if (visible) {
            val toolbar = findViewById(ViewIds.loginToolbar) as Toolbar
            toolbar.visibility = View.VISIBLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val toolbar = findViewById(ViewIds.loginToolbar) as Toolbar
            toolbar.visibility = View.GONE
        }
    }

    private fun showLoginForm() {
        val fragment = LoginFragment()
        val presenter = LoginFormPresenterImpl()
        presenter.attach(this, fragment, repository)
        fragment.setPresenter(presenter)
        replaceFragment(fragment, AppConstants.loginFragmentTag)
    }

    override fun onBackPressed() {
        // executePendingTransactions settles the pop, so the count read next is current. For
        // example, form then centers gives a count of 2: back pops to 1, shows the form and hides
        // the toolbar. Back again pops to 0, and the check below then closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.executePendingTransactions()
            if (supportFragmentManager.backStackEntryCount > 0) {
                // Track the fragment that is shown again after popping
                currentFragment = supportFragmentManager.fragments[0]
                currentTag = currentFragment?.tag!!
            }
            setToolbarVisible(false)
        }
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        setSupportActionBar(findViewById(ViewIds.loginToolbar) as Toolbar)

        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, including the Up arrow enabled in onCreate, is handled as a back press.
        onBackPressed()
        return true
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fragment = currentFragment
        if (fragment != null) {
            supportFragmentManager.putFragment(outState, AppConstants.currentSavedFragmentKey, fragment)
        }
        outState.putString(AppConstants.currentFragmentTag, currentTag)
    }

    override fun showFragment() {
        if (currentFragment == null) {
            showLoginForm()
        } else {
            replaceFragment(currentFragment as Fragment, currentTag)
        }
    }


    private fun replaceFragment(fragment: Fragment, tag: String) {
        currentFragment = fragment
        currentTag = tag
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, tag)
        // Each replacement goes on the back stack, the first form included, which lets
        // onBackPressed pop from the centers back to the form.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

}
