/*
 * Empty marker interface declaring no methods; PoiSearchHelper implements it.
 */
package app.map.callback;

public interface SearchPresenter {
}
