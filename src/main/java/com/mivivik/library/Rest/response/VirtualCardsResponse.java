/*
 * Gson-mapped payment response for a cart, holding saved cards, available virtual resources,
 * methods assigned to the cart, the summary, the chosen payment method and the product count. Two
 * totals are computed from the assigned methods.
 */
package com.mivivik.library.Rest.response;

import com.annimon.stream.Stream;
import com.mivivik.library.Pages.BasketPage.models.CartSummary_Old;
import com.mivivik.library.Pages.Order.model.payment.Card;
import com.mivivik.library.Pages.Order.model.payment.MethodDetail;
import com.mivivik.library.Pages.Order.model.payment.PaymentMethod;
import com.mivivik.library.Pages.Order.model.payment.UserResources;
import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.verification.Conditions;

import java.util.List;

public class VirtualCardsResponse extends BaseResponse {

    @SerializedName("customer_cards")
    List<Card> cards;
    @SerializedName("available_user_virtual_resources")
    UserResources available;
    @SerializedName("assigned_to_cart")
    List<MethodDetail> assigned;
    @SerializedName("summary")
    CartSummary_Old summary;
    @SerializedName("payment")
    PaymentMethod paymentMethod;
    @SerializedName("available_methods")
    List<String> availableMethods;
    /**
     * A primitive, so it stays 0 when the field is absent from the JSON.
     */
    @SerializedName("product_count")
    int productCount;

    public List<Card> getCards() {
        return cards;
    }
    public UserResources getAvailable() {
        return available;
    }
    public List<MethodDetail> getAssigned() {
        return assigned;
    }
    public CartSummary_Old getSummary() {
        return summary;
    }
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
    public List<String> getAvailableMethods() {
        return availableMethods;
    }
    public int getProductCount() {
        return productCount;
    }

    /**
     * Sums the amounts of assigned entries whose method is exactly "dgc"; e.g. dgc 10.0, ewallet
     * 5.5 and dgc 2.5 give 12.5. A null or empty list gives 0.
     */
    public double getDgcMoney() {
        return Conditions.notNullOrEmpty(assigned)
                ? Stream.of(assigned).filter(detail -> detail.getMethod().equals("dgc")).mapToDouble(MethodDetail::getAmount).sum()
                : 0;
    }

    /**
     * Same summation for method "ewallet"; with the entries above it gives 5.5.
     */
    public double getAssignedVirtualMoney() {
        return Conditions.notNullOrEmpty(assigned)
                ? Stream.of(assigned).filter(detail -> detail.getMethod().equals("ewallet")).mapToDouble(MethodDetail::getAmount).sum()
                : 0;
    }
}
