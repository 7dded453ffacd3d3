package com.pelnotro.vcars.compat.lib.response;

import com.pelnotro.vcars.api.base.ResponseHeader;

/**
 * The ntspheader of a response: the same errcode and errmsg as the api package's header.
 */
public class ResponseNtspHeader extends ResponseHeader {
}
