/*
 * Gives the two XML resources fixed int ids, in name order, one apart.
 */
package com.pelnotro.vcars.photo;

public final class R$xml {
    public static final int network_security_config = 2131951616;
    public static final int provider_paths = 2131951617;
}
