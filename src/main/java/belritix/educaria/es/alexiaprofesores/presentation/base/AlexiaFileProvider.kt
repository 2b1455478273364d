package belritix.educaria.es.alexiaprofesores.presentation.base

/**
 * Declares no members; all behaviour comes from its superclass.
 */
class AlexiaFileProvider : a.b.f.a.b_2()
