/*
 * Empty marker interface with no members; SharePresenter implements it.
 */
package app.share.ui;

public interface ShareMarker {
}
