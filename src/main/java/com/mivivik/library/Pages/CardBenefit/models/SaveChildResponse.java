package com.mivivik.library.Pages.CardBenefit.models;

import com.google.gson.annotations.SerializedName;
import com.mivivik.library.Rest.BaseResponse;

/** Answer of saving a child: the saved child, or null when the server refused it (see the message). */
public class SaveChildResponse extends BaseResponse {
    @SerializedName("child_data")
    private ChildData childData;

    public ChildData getChildData() {
        return childData;
    }
}
