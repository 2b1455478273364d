package belritix.educaria.es.alexiaprofesores.presentation.splash

import belritix.educaria.es.alexiaprofesores.presentation.base.GenericMarker

/**
 * Splash View Declaration
 */
interface SplashView : GenericMarker<SplashPresenter>
