/*
 * Assigns fixed int identifiers, 2131951616 and 2131951617, to two named XML entries.
 */
package com.pelnotro.vcars.realtime;

public final class R$xml {
    public static final int network_security_config = 2131951616;
    public static final int provider_paths = 2131951617;
}
