/*
 * Declares no members, so it holds only what BaseResponse defines.
 */
package com.ai.xuyan.lib_net.response;

import com.ai.xuyan.lib_net.base.BaseResponse;

public class PrefectUserResponse extends BaseResponse {
}
