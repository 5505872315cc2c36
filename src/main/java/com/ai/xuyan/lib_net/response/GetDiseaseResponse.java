/*
 * Declares no fields, so parsing JSON into it keeps none of the values.
 */
package com.ai.xuyan.lib_net.response;

public class GetDiseaseResponse {
}
