/*
 * Request with no fields of its own beyond those of BaseRequest.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BaseRequest;

public class ChangeLangRequest extends BaseRequest {
}
