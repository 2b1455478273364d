/*
 * Empty Glide library module with no overrides or registrations.
 */
package belritix.educaria.es.alexiaprofesores

class GlideRegistryModule : com.bumptech.glide.module.LibraryGlideModule()
