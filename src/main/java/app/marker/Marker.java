/*
 * Declares an empty final class with no state or methods.
 */
package app.marker;

public final class Marker
{
}
