package belritix.educaria.es.alexiaprofesores

/**
 * Declares no members; all behaviour comes from the superclass.
 */
class MyAppGlideModule : com.bumptech.glide.d.a_2()
