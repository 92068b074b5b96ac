/*
 * RecyclerView adapter that renders one row per order dispatch. Each row shows a bold dispatch id
 * after a label, the status, an optional tracking number, a delivery date or date range, and the
 * sender. setData swaps in a new list and refreshes every row. calculateDeliveryDateRange shortens
 * the start of a range when it shares the year, or the year and month, with the end.
 */
package com.mivivik.library.Pages.OrdersHistory.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Utility.fonts.SpanUtils;
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDispatch;
import com.mivivik.library.R;
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;

import java.util.ArrayList;
import java.util.List;

public class OrdersHistoryDispatchesAdapter extends RecyclerView.Adapter<OrdersHistoryDispatchesAdapter.ViewHolder> {

    private List<BaseOrderDispatch> data = new ArrayList<>();

    public void setData(List<BaseOrderDispatch> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null. A non-null list is kept by reference, not copied.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrdersHistoryDispatchesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_details_package, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrdersHistoryDispatchesAdapter.ViewHolder holder, int position) {
        BaseOrderDispatch orderDispatch = data.get(position);

        // Builds the text as the dispatch_number string, a space, then the id in bold.
        SpanUtils.on(holder.packageId)
                .normalText(R.string.dispatch_number)
                .space()
                .boldText(orderDispatch.id())
                .done();

        holder.status.setText(orderDispatch.status());

        // Hiding the group hides the tracking label and value together. setText still runs with
        // null, so a recycled row never keeps an old number.
        UI.visible(holder.trackingNumberGroup, orderDispatch.trackingNumber() != null);
        holder.trackingNumber.setText(orderDispatch.trackingNumber());

        // A range is shown only when both bounds are non-zero, because zero means absent.
        // Otherwise the single deliveryDate is formatted with FORMAT4_REVERSED.
        if (orderDispatch.deliveryDateFrom() != 0 && orderDispatch.deliveryDateTo() != 0) {
            holder.deliveryDate.setText(calculateDeliveryDateRange(orderDispatch.deliveryDateFrom(), orderDispatch.deliveryDateTo()));
        } else {
            holder.deliveryDate.setText(DateStringToTimestampAdapter.FORMAT4_REVERSED.format(orderDispatch.deliveryDate()));
        }

        // The sender is shown only when a delivery channel type is set. Otherwise it is cleared to
        // null, so a recycled holder does not show the previous dispatch's sender.
        if (orderDispatch.deliveryChannelType() != null) {
            holder.sender.setText(orderDispatch.dispatchSender());
        } else {
            holder.sender.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The year check comes first, and areMonthsSame is reached only when the years match.
     * Different years give both full dates. The same month gives the start's day, then the full
     * end date. Other cases give the start's month and day, then the full end date.
     */
    private String calculateDeliveryDateRange(long start, long end) {
        String s;
        if (!Tools.Time.areYearsSame(start, end)) {
            // The separator is a non-breaking space, a non-breaking hyphen and a non-breaking
            // space, so the range never wraps at the dash.
            s = Tools.Time.getDateFromTimestamp(start) + "\u00A0\u2011\u00A0" + Tools.Time.getDateFromTimestamp(end);
        } else if (Tools.Time.areMonthsSame(start, end)) {
            s = Tools.Time.getDayFromTimestamp(start) + "\u00A0\u2011\u00A0" + Tools.Time.getDateFromTimestamp(end);
        } else {
            s = Tools.Time.getMonthAndDayFromTimestamp(start) + "\u00A0\u2011\u00A0" + Tools.Time.getDateFromTimestamp(end);
        }
        return s;
    }

    /**
     * Caches the row's views once per holder, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView packageId;
        TextView status;
        TextView trackingNumber;
        TextView deliveryDate;
        Group trackingNumberGroup;
        TextView senderLabel;
        TextView sender;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            packageId = itemView.findViewById(R.id.item_order_details_package_id);
            status = itemView.findViewById(R.id.item_order_details_package_status);
            trackingNumber = itemView.findViewById(R.id.item_order_details_package_tracking_number);
            deliveryDate = itemView.findViewById(R.id.item_order_details_package_delivery_date);
            trackingNumberGroup = itemView.findViewById(R.id.item_order_details_tracking_number_group);
            senderLabel = itemView.findViewById(R.id.item_order_details_package_sender_label);
            sender = itemView.findViewById(R.id.item_order_details_package_sender);
        }
    }
}
