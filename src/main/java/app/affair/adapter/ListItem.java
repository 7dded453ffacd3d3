/*
 * Generic interface with type parameter E and no methods, so implementing it adds only a type.
 */
package app.affair.adapter;

public interface ListItem<E> {
    }
