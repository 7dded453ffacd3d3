/*
 * Two int constants naming XML resources, valued 2131951616 and 2131951617.
 */
package com.pelnotro.vcars.me;

public final class R$xml {
    public static final int network_security_config = 2131951616;
    public static final int provider_paths = 2131951617;
}
