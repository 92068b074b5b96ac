package com.mivivik.library.Pages.OrdersHistory.models;

import com.mivivik.library.Pages.Order.model.order.Dispatch;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A legacy order, opened in the app by its id. create_date is a timestamp in milliseconds.
 */
public class Orders extends BaseOrders {

    @SerializedName("id")
    private long id;

    @SerializedName("status")
    private String status;

    @SerializedName("create_date")
    private long createDate;

    @SerializedName("dispatches")
    private List<Dispatch> dispatches;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public long getCreateDate() {
        return createDate;
    }

    public List<Dispatch> getDispatches() {
        return dispatches;
    }
}
