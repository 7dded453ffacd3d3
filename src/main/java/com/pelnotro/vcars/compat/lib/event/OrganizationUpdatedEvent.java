package com.pelnotro.vcars.compat.lib.event;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;

/**
 * Bus event: the enterprise's organisation tree and avatar were loaded anew.
 */
public class OrganizationUpdatedEvent {

    public OrganizationItem organization;
    public String enterpimage;

    public OrganizationUpdatedEvent(OrganizationItem organization, String enterpimage) {
        this.organization = organization;
        this.enterpimage = enterpimage;
    }
}
