/*
 * Declares five int status codes from 0 to 4, an empty marker annotation, and one call that hands
 * the driver authentication result to a ResponseListener.
 */
package com.pelnotro.vcars.compat.lib.affair.entity;

import app.response.ResponseListener;

import com.pelnotro.vcars.compat.lib.affair.response.GetDriverAuthenticationResponse;

public interface INewDriverModel {
    int LICENSE_NO = 0;
    int LICENSE_WAIT = 1;
    int LICENSE_HAVE_IN_HAND = 2;
    int LICENSE_SUCCEED = 3;
    int LICENSE_FAILURE = 4;

    @interface AuthenticationState {
    }

    void getAuthentication(ResponseListener<GetDriverAuthenticationResponse> responseListener);

}
