/*
 * Subclasses the support library FileProvider unchanged, giving the app its own provider class.
 */
package belritix.educaria.es.alexiaprofesores.presentation.base

class AlexiaFileProvider : android.support.v4.content.FileProvider()
