/*
 * Adds no fields, so this reply carries only what BaseResponse maps.
 */
package com.mivivik.library.Pages.Order.model.rest;

import com.mivivik.library.Rest.BaseResponse;

public class SaveBillingResponse extends BaseResponse {
}
