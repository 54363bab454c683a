package com.teldaren.com.params;

/**
 * Base of the request parameter beans sent as JSON (GetIpAddressConfigParams).
 */
public class RequestParams {
}
