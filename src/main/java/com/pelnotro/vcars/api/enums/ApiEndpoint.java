package com.pelnotro.vcars.api.enums;

/**
 * The file type an upload asks its token for; the backend files the objects of each type apart.
 */
public enum ApiEndpoint {
    USECAR_APPLY(1), COMPANY_LOGO(2), PRIVATE_LETTER(3), USER_PHONTO(4), DRIVING_LICENCE(5), VEHICLE_LICENSE(6);

    public final int value;

    ApiEndpoint(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
