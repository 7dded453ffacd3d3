/*
 * Holds two initialized int constants, 2131951616 and 2131951617, read by field name.
 */
package com.pelnotro.vcars.use;

public final class R$xml {
    public static final int network_security_config = 2131951616;
    public static final int provider_paths = 2131951617;
}
