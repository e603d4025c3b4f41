/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package app.attributes;

public abstract class PlaceholderBaseC {
}
