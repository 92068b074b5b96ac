/*
 * Shows a mixed list of two order types as rows, newest first. setData sorts the given list and
 * replaces the whole data set. onBindViewHolder then checks the runtime type of each item to fill
 * the same row layout. Clicking an Orders row navigates to its in-app details page. Clicking an
 * OrdersNew row builds a view intent from the order URL and passes it to the callback given at
 * construction, which decides how to open it.
 */
package com.mivivik.library.Pages.MenuPage.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Pages.OrdersHistory.NewOrderClickInterface;
import com.mivivik.library.Pages.OrdersHistory.OrderHistoryDetailsPage;
import com.mivivik.library.Pages.OrdersHistory.models.BaseOrders;
import com.mivivik.library.Pages.OrdersHistory.models.Orders;
import com.mivivik.library.Pages.OrdersHistory.models.OrdersNew;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {


    private List<BaseOrders> data = new ArrayList<>();
    /**
     * Receives the intents built for OrdersNew rows; the adapter itself never starts an activity.
     */
    private NewOrderClickInterface callback;

    public OrdersAdapter(NewOrderClickInterface callback) {
        this.callback = callback;
    }

    /**
     * Sorts the given list in place and keeps that same list, so the caller's list is reordered
     * and must be mutable. A null argument becomes an empty list, giving zero rows.
     */
    public void setData(List<BaseOrders> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Newest first, compared in whole seconds
        Collections.sort(data, (o1, o2) -> {
            if (o1 instanceof Orders) {
                if (o2 instanceof Orders) {
                    return (int) ((((Orders) o2).getCreateDate() /1000 - (((Orders) o1).getCreateDate()) / 1000));
                } else {
                    if (o2 instanceof OrdersNew) {
                        return (int) (((OrdersNew) o2).getCreationDate() / 1000 - (((Orders) o1).getCreateDate()/ 1000));
                    }
                }
            } else {
                if (o1 instanceof OrdersNew) {
                    if (o2 instanceof Orders) {
                        return (int)((((Orders) o2).getCreateDate() / 1000) - (((OrdersNew) o1).getCreationDate() / 1000));
                    } else {
                        if (o2 instanceof OrdersNew) {
                            return (int)((((OrdersNew) o2).getCreationDate() / 1000) - (((OrdersNew) o1).getCreationDate() / 1000));
                        }
                    }
                }
            }
            // Reached only when either item is neither Orders nor OrdersNew; such pairs count as
            // equal.
            return 0;
        });
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_element_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseOrders item = data.get(position);
        if (item instanceof Orders) {
            Orders order = (Orders) item;

            holder.orderId.setText(Tools.emptyIfNull(String.valueOf(order.getId())));
            // The pickup block looks only at the first dispatch and shows its pin only when that
            // dispatch has both a tracking number and a pin.
            if (Conditions.notNullOrEmpty(order.getDispatches())) {
                if (order.getDispatches().get(0).getPackageTrackingNumber() == null || order.getDispatches().get(0).getPackagePin() == null) {
                    holder.pickupPoint.setVisibility(View.GONE);
                } else {
                    holder.pickupPoint.setText(Tools.emptyIfNull(order.getDispatches().get(0).getPackagePin()));
                    holder.pickupPoint.setVisibility(View.VISIBLE);
                    holder.package_static_text.setVisibility(View.VISIBLE);
                }
            } else {
                // With no dispatches both pickup views are hidden explicitly, so a recycled row
                // does not keep a previous order's pin.
                holder.package_static_text.setVisibility(View.GONE);
                holder.pickupPoint.setVisibility(View.GONE);
            }
            holder.waitingForReceipt.setText(Tools.emptyIfNull(order.getStatus()));
            holder.waitingForReceipt.setTypeface(null, Typeface.BOLD);

            // The listener is replaced on every bind, so a recycled row opens the order it
            // currently shows.
            holder.itemView.setOnClickListener(v -> NavigationRequest.toPage(OrderHistoryDetailsPage.newInstance(order.getId())).go());
        } else if (item instanceof OrdersNew){
            OrdersNew order = (OrdersNew) item;
            holder.orderId.setText(Tools.emptyIfNull(String.valueOf(order.getOrderId())));
            // OrdersNew rows carry no dispatch data, so both pickup views are hidden to clear
            // state left by a recycled Orders row.
            holder.package_static_text.setVisibility(View.GONE);
            holder.pickupPoint.setVisibility(View.GONE);
            holder.waitingForReceipt.setText(Tools.emptyIfNull(order.getStatus()));
            holder.waitingForReceipt.setTypeface(null, Typeface.BOLD);

            holder.itemView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse (order.getUrl()))));
        }
    }

    private void startActivity(Intent intent) {
        callback.onNewOrderDetailsClick(intent);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView orderId;
        private TextView pickupPoint;
        private TextView waitingForReceipt;
        private TextView package_static_text;

        public ViewHolder(View itemView) {
            super(itemView);
            this.orderId = itemView.findViewById(R.id.item_element_order_id);
            this.pickupPoint = itemView.findViewById(R.id.item_element_order_pickup_point);
            this.waitingForReceipt = itemView.findViewById(R.id.item_element_order_waiting_for_receipt);
            this.package_static_text = itemView.findViewById(R.id.item_element_order_static_pickup_point);
        }
    }
}
