/*
 * Marker interface declaring no methods; CityDataProvider implements it.
 */
package app.map.callback;

public interface CityCallback {}
