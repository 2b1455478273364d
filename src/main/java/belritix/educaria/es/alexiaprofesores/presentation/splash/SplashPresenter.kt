package belritix.educaria.es.alexiaprofesores.presentation.splash

import belritix.educaria.es.alexiaprofesores.presentation.base.Presenter
import android.content.Context

/**
 * Presenter Splash methods
 */
interface SplashPresenter : Presenter<Context, SplashView>
