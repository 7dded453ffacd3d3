// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), which no registry serves.
package com.github.mikephil.charting.components;

public class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
