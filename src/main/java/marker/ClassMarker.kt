package marker

/** Marks a config model class. */
annotation class ClassMarker
