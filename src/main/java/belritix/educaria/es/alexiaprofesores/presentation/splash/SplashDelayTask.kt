package belritix.educaria.es.alexiaprofesores.presentation.splash

/**
 *  Runnable that checks the session once the splash delay is over
 */
class SplashDelayTask(private val fragment: SplashFragment): Runnable {

    /**
     * Run the method when the delay is finished
     */
    override fun run() {
        // Called from the Handler once the splash delay has elapsed.
        fragment.checkSession()
    }
}
