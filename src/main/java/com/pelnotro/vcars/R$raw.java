/*
 * Holds int IDs for three raw resources, numbered consecutively from 2131689472.
 */
package com.pelnotro.vcars;

public final class R$raw {
    public static final int beep = 2131689472;
    public static final int citymin = 2131689473;
    public static final int vehicle = 2131689474;

    public R$raw() {
    }
}
