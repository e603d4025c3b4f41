/*
 * Empty abstract base class; declares no fields or methods at all.
 */
package app.attributes;

public abstract class PlaceholderBaseD {
}
