/*
 * Lists the four main-screen tabs in order, each carrying a string label.
 */
package main.tab;

public enum MainTab {

    USE_CAR(0, "USE_CAR"),
    ADMIN_CAR(1, "ADMIN_CAR"),
    PLUGIN(2, "PLUGIN"),
    ME(3, "ME");

    public String label;

    MainTab(int id, String label) {
        this.label = label;
    }
}
