package annotations

/** Marks a model that ad requests are built from. */
annotation class AdRequestInfo
