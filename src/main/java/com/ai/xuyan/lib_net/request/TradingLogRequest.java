/*
 * Adds nothing to BasePageRequest, so it carries only what that class carries.
 */
package com.ai.xuyan.lib_net.request;

import com.ai.xuyan.lib_net.base.BasePageRequest;

public class TradingLogRequest extends BasePageRequest {
}
