/*
 * Gson-mapped API reply carrying a status string, a single message, a plural messages string and a
 * list of error entries. isSuccess reads status, and getErrorsToString builds text from the errors
 * when status is "error".
 */
package com.mivivik.library.Rest;

import com.mivivik.library.Utility.Util;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseResponse {
    @SerializedName("status")
    String status;

    @SerializedName("message")
    String message;

    @SerializedName("errors")
    private List<BaseErrorResponse> errors;

    @SerializedName("messages")
    String messages;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessages() {
        return messages;
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public boolean isSuccess() {
        // Case-sensitive match; a missing status means the reply is not successful.
        return status != null && status.equals("success");
    }

    public List<BaseErrorResponse> getErrors() {
        return errors;
    }

    public void setErrors(List<BaseErrorResponse> errors) {
        this.errors = errors;
    }

    /**
     * Example: status "error" with entries InvalidValue "A" and Other "B" gives "A\n". If no entry
     * matches, message is used, and any status other than "error" gives an empty string.
     */
    public String getErrorsToString() {
        String result = "";
        if ("error".equals(status)) {
            if (errors != null) {
                for (BaseErrorResponse error : errors) {
                    if (error.getCode().equals("InvalidValue")) {
                        result += error.getMessage() + "\n";
                    }
                }
            }
            if (Util.nullOrEmpty(result) && message != null) {
                result = message;
            }
        }
        return result;
    }
}
