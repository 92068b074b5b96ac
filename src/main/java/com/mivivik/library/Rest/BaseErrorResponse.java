package com.mivivik.library.Rest;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of BaseResponse's "errors" list, e.g. {"code": "InvalidValue", "message": "..."}.
 */
public class BaseErrorResponse {
    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
