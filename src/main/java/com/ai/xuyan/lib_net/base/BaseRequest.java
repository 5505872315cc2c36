package com.ai.xuyan.lib_net.base;

/**
 * Base of the request bodies. It has no fields; the login token travels as a header (see
 * BaseHttpServer).
 */
public class BaseRequest {
}
