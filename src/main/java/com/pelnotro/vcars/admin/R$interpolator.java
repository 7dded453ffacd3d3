/*
 * Defines four Android interpolator resource IDs, entries 0 through 3 under the prefix 0x7F0B.
 */
package com.pelnotro.vcars.admin;

public final class R$interpolator {
        public static final int mtrl_fast_out_linear_in = 2131427328;
        public static final int mtrl_fast_out_slow_in = 2131427329;
        public static final int mtrl_linear = 2131427330;
        public static final int mtrl_linear_out_slow_in = 2131427331;
    }
