package belritix.educaria.es.alexiaprofesores.presentation.model

/** Placeholder row at the end of a student selection list. */
class EmptyStudent : Student()
