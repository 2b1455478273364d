package belritix.educaria.es.alexiaprofesores.presentation.splash

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.R
import belritix.educaria.es.alexiaprofesores.recipient.Language
import belritix.educaria.es.alexiaprofesores.utils.SecurityUtils
import belritix.educaria.es.alexiaprofesores.utils.getUserStored
import belritix.educaria.es.alexiaprofesores.domain.model.containers.URLContainer
import belritix.educaria.es.alexiaprofesores.domain.model.containers.UserContainer
import belritix.educaria.es.alexiaprofesores.usecases.FirebaseLoginUseCase
import belritix.educaria.es.alexiaprofesores.presentation.base.BaseFragment
import belritix.educaria.es.alexiaprofesores.presentation.login.LoginActivity
import belritix.educaria.es.alexiaprofesores.presentation.main.MainActivity
import belritix.educaria.es.alexiaprofesores.presentation.model.User
import belritix.educaria.es.alexiaprofesores.utils.PushManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Splash fragment
 */
class SplashFragment : BaseFragment(), SplashView {

    /**
     *  Splash Presenter
     */
    private var presenter : SplashPresenter? = null

    /**
     *  User
     */
    private var user : User? = null

    /**
     *  Handler that runs the delayed session check
     */
    private var delayHandler : Handler? = null

    /**
     * Get screen title
     */
    override fun getScreenTitle(): String {
        return TAG
    }

    /**
     *  On create the fragment view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    /**
     *  Start the delay before checking the session
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // checkSession runs 3000 ms (three seconds) later, posted on this thread's looper; the
        // task keeps a reference to this fragment until then, or until the view is destroyed,
        // which removes it.
        delayHandler = Handler()
        delayHandler?.postDelayed(SplashDelayTask(this), 3000)
    }

    /**
     *  Remove the pending session check
     */
    override fun onDestroyView() {
        delayHandler?.removeCallbacksAndMessages(null)
        delayHandler = null
        super.onDestroyView()
    }

    /**
     *  Execute the check when the delay is finished
     */
    internal fun checkSession() {
        // hasValidSession stores the user read here, and the later steps use it with !!. A true
        // result guarantees that user is non-null.
        if(hasValidSession()) {
           saveServerUrl()
           applyLanguage()
           saveUserSession()
           refreshToken()
           navigateToMain()
        } else {
            // Without a session, user may be null. Token, nickname, appCode and pinEnabled are
            // then cleared to null, while the password in UserContainer is left unchanged.
            saveUserSession()
            navigateToLogin()
        }
    }

    /**
     *  Check if is a valid user session
     */
    private fun hasValidSession() : Boolean {
        user = context?.getUserStored()
        // A stored user without a token counts as no session and leads to login.
        return user != null && user?.token != null
    }

    /**
     *  Register the push token with the server
     */
    private fun refreshToken() {
        // Skipped when there is no token. Navigation does not wait for the result, which
        // RefreshTokenCallback only logs.
        PushManager.token?.let {
            FirebaseLoginUseCase()
                    .registerPushToken(it, RefreshTokenCallback())
        }
    }

    /**
     *  Apply the stored language
     */
    private fun applyLanguage() {
        AlexiaTeacherApplication.instance?.let {
            // If the application instance is null, no language is applied. idioma must hold an
            // Int, since the cast throws otherwise.
            it.language = Language.fromIndex(user!!.idioma as Int)
        }
    }

    /**
     *  Save the stored user's server URL
     */
    private fun saveServerUrl() {
        // The !! holds because this runs only after hasValidSession returned true.
        URLContainer.instance.url = user!!.url
    }

    /**
     *  Save the user account stored
     */
    private fun saveUserSession() {
        UserContainer.instance.token = user?.token
        UserContainer.instance.nickname = user?.nickname
        UserContainer.instance.appCode = user?.appCode
        UserContainer.instance.isPinEnabled = user?.isPinEnabled

        // The password is replaced only when it decodes to a non-null value; otherwise the earlier
        // value stays in UserContainer.
        SecurityUtils.decodeValue(user?.password)?.let {
            UserContainer.instance.password = SecurityUtils.decodeValue(user?.password)
        }
    }

    /**
     *  Navigate to the main activity
     */
    private fun navigateToMain() {
        // Finishing the splash keeps Back from returning to it. If the fragment is detached,
        // activity is null and nothing is finished.
        activity?.finish()
        navigateTo(MainActivity::class.java)
    }

    /**
     *  Navigate to login activity
     */
    private fun navigateToLogin() {
        activity?.finish()
        navigateTo(LoginActivity::class.java)
    }

    /**
     * Companion
     */
    companion object {
        private val TAG = "SplashFragment"
    }

    /**
     * Bind the presenter to this fragment
     */
    override fun setPresenter(presenter: SplashPresenter) {
        this.presenter = presenter
    }
}
