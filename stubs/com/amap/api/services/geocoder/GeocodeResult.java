// Stand-in for AMap's GeocodeResult: no caller geocodes forwards, so it carries nothing.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
