/*
 * Holds int ids for two XML resources: network_security_config and provider_paths.
 */
package com.pelnotro.vcars.trip;

public final class R$xml {
    public static final int network_security_config = 2131951616;
    public static final int provider_paths = 2131951617;
}
