package app.contract;

/**
 * Marks the presenter of the located vehicles; declares nothing.
 */
public interface DetailMarker {
}
