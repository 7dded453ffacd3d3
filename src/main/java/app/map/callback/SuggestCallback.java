/*
 * Empty interface declaring no methods; implementers need provide nothing.
 */
package app.map.callback;

public interface SuggestCallback {

}
