/*
 * Declares an interface with no methods, so implementing it only marks a type.
 */
package app.imageselect;

public interface SelectionMarker {
}
