/*
 * Adds no fields, so sending it sends only what BaseRequest itself carries.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class MasterHeaderRequest extends BaseRequest {
}
