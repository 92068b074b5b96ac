/*
 * Gson-mapped response that extends BaseResponse with the account details read from the JSON field
 * account_details; the setter returns this so calls can be chained.
 */
package com.mivivik.library.Rest.response;

import com.mivivik.library.Pages.PersonalDataPage.AccountDetails;
import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class UserAccountDetailsResponse extends BaseResponse {

    @SerializedName("account_details")
    AccountDetails accountDetails;

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public UserAccountDetailsResponse setAccountDetails(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
        return this;
    }
}
