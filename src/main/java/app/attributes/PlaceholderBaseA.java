/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package app.attributes;

public abstract class PlaceholderBaseA {
}
