/*
 * KEY_SEARCH carries code 0 and POI_SEARCH carries code 1.
 */
package app.map.db.type;

public enum  SearchType {
    KEY_SEARCH(0), POI_SEARCH(1);
    public int code;
    private SearchType(int code) {
        this.code = code;
    }
}
