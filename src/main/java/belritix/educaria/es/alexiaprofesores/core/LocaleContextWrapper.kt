/*
 * Builds ContextWrappers whose resources use a chosen locale, either the JVM default or a Language
 * looked up by index. wrapWithLanguage also makes that locale the JVM default and stores the
 * Language on the application instance, so a later wrapWithDefaultLocale call gets the same
 * locale.
 */
package belritix.educaria.es.alexiaprofesores.core

import belritix.educaria.es.alexiaprofesores.AlexiaTeacherApplication
import belritix.educaria.es.alexiaprofesores.recipient.Language
import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

/**
 * This util class is to wrap an attached base context of an Activity
 * （for overriding interface attachBaseContext(Context newBase) in Activity）
 * in order to make it easier for locale (language) change.
 */
class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        /**
         * Writes the default locale into the Configuration object taken from the context's
         * resources and wraps the same context, without creating a configuration context.
         */
        fun wrapWithDefaultLocale(context: Context): ContextWrapper {
            val resources = context.resources
            val configuration = resources.configuration
            val locale = Locale.getDefault()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocales(LocaleList(locale))
            } else {
                configuration.locale = locale
            }
            return LocaleContextWrapper(context)
        }

        /**
         * From API 17 a new configuration context carries the locale; below that, the given
         * context's resources are updated in place and the same context is wrapped.
         */
        fun wrapWithLanguage(context: Context, index: Int): ContextWrapper {
            val resources = context.resources
            val configuration = resources.configuration
            val language = Language.fromIndex(index)
            val locale = Locale(language.localeLanguage, language.country)
            // Changes the locale for the whole process, which is what Locale.getDefault() in
            // wrapWithDefaultLocale later returns.
            Locale.setDefault(locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                updateLocale(configuration, locale)
            } else {
                updateLocaleLegacy(configuration, locale)
            }
            val updateContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                context.createConfigurationContext(configuration)
            }else {
                context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
                context
            }
            // The language is stored only when the application instance exists.
            AlexiaTeacherApplication.instance?.language = language

            return LocaleContextWrapper(updateContext)
        }

        /**
         * Only called inside the API 24 check above.
         */
        @TargetApi(Build.VERSION_CODES.N)
        private fun updateLocale(configuration: Configuration, locale: Locale) {
            configuration.setLocale(locale)
        }

        private fun updateLocaleLegacy(configuration: Configuration, locale: Locale) {
            configuration.locale = locale

        }
    }
}
