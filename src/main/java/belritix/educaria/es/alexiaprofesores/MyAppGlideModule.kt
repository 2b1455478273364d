/*
 * App-level Glide module found through the annotation; adds no configuration.
 */
package belritix.educaria.es.alexiaprofesores

@com.bumptech.glide.annotation.GlideModule
class MyAppGlideModule : com.bumptech.glide.module.AppGlideModule()
