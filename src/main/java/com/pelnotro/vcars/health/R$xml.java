/*
 * Holds int identifiers for two XML resources, consecutive by declaration.
 */
package com.pelnotro.vcars.health;

public final class R$xml {
    public static final int network_security_config = 2131951616;
    public static final int provider_paths = 2131951617;
}
