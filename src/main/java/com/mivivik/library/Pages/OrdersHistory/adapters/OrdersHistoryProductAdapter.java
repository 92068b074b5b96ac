/*
 * Adapter for the order-details list, which mixes two kinds of rows in one List<Object>: String
 * entries become dispatch-number headers and BaseOrderProduct entries become product rows.
 * getItemViewType chooses the layout by instanceof, and onBindViewHolder repeats the same test to
 * pick the binding. setData stores the list, the order number and a FragmentManager; the product
 * row's click handlers read those fields when tapped. Product rows can send a cancel to the
 * Interactor, open return or complaint links, open a partner modal, or open the order page in an
 * authorized web view.
 */
package com.mivivik.library.Pages.OrdersHistory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.modals.PartnerModalFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.mivivik.library.Pages.AuthorizedWebViewPage.AuthorizedWebviewPage;
import com.mivivik.library.Pages.CardBenefit.dialogs.WebViewDialog;
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderProduct;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

public class OrdersHistoryProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes. Any item that is not a BaseOrderProduct, not only a String, gets NUMBER.
     */
    private static final int NUMBER = 0;
    private static final int PRODUCT = 1;

    /**
     * Appended to the order-details URL when the return-download button is tapped. It is read at
     * click time, so the latest setData value is used.
     */
    private String orderNumber;
    /**
     * Hosts the partner modal opened from the return text of ds() products.
     */
    private FragmentManager fragmentManager;
    private List<Object> data = new ArrayList<>();

    /**
     * Receives the line ids of products the user cancels; the removal itself is left to the
     * implementer.
     */
    private Interactor interactor;

    public OrdersHistoryProductAdapter(Interactor interactor) {
        this.interactor = interactor;
    }

    public void setData(List<Object> data, String orderNumber, FragmentManager fragmentManager) {
        // The list is stored as given, without a null check or copy, and every row is rebound.
        this.data = data;
        this.orderNumber = orderNumber;
        this.fragmentManager = fragmentManager;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType other than PRODUCT inflates the dispatch-number header layout.
        if (viewType == PRODUCT) {
            View orderHistoryProductView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_history_product, parent, false);

            return new ViewHolder(orderHistoryProductView);
        } else {
            View orderDispatchView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_history_dispatch_detail, parent, false);

            return new NumberHolder(orderDispatchView);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast to ViewHolder holds because getItemViewType uses the same instanceof test to
        // choose the layout.
        if (data.get(position) instanceof BaseOrderProduct) {
            BaseOrderProduct product = (BaseOrderProduct) data.get(position);
            ViewHolder productHolder = (ViewHolder) holder;
            // Cancel shows only for cancellable products. The size and color groups hide when
            // their value is null, so setting null text below leaves nothing visible.
            UI.visible(productHolder.cancel, product.cancellable());
            UI.visible(productHolder.sizeGroup, product.getSize() != null);
            UI.visible(productHolder.colorGroup, product.getColor() != null);

            productHolder.name.setText(Tools.emptyIfNull(product.getName()));
            productHolder.count.setText(String.valueOf(product.quantity()));
            productHolder.price.setText(Tools.asPrice(product.price()));
            productHolder.color.setText(product.getColor());
            productHolder.size.setText(product.getSize());


            Context context = productHolder.itemView.getContext();
            // Setting an empty string clears the sender left on a recycled holder.
            if (product.dispatchSender() != null) {
                productHolder.sender.setText(context.getString(R.string.order_history_product_sender) + " " + product.dispatchSender());
            } else {
                productHolder.sender.setText("");
            }
            String image = product.getImage();

            Glide.with(IM.context())
                    .load(image)
                    .into(productHolder.image);

            // lineId() yields the List<String> that removeProduct expects.
            productHolder.cancel.setOnClickListener(v -> interactor.removeProduct(product.lineId()));

            // Boolean.TRUE.equals treats a null ds() as false, so such products get the standard
            // return and complaint text.
            if (Boolean.TRUE.equals(product.ds())) {

                SpanUtils.on(productHolder.returnLabel)
                        .clickableText(context.getString(R.string.order_history_details_return_text), new SpanUtils.ClickableSpanNoUnderline() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The modal is keyed by the product's sku and is shown on the
                                // FragmentManager passed to setData.
                                PartnerModalFragment.newInstance(product.sku()).show(fragmentManager, "PartnerModalFragment");
                            }
                        }).setLinkColor(R.color.base_blue)
                        .done();
            } else {
                // Builds, in order: plain text, a returns link, plain text, a complaints link.
                // Each link opens a WebViewDialog with the orders-history title.
                SpanUtils.on(productHolder.returnLabel)
                        .normalText(context.getString(R.string.order_history_details_return_1)).space()
                        .clickableText(context.getString(R.string.order_history_details_return_2), new SpanUtils.ClickableSpanNoUnderline() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebViewDialog.newInstance(
                                        AppConfig.getReturns(),
                                        context.getString(R.string.orders_history),
                                        false
                                ).show();
                            }
                        }).space()
                        .normalText(context.getString(R.string.order_history_details_return_3)).space()
                        .clickableText(context.getString(R.string.order_history_details_return_4), new SpanUtils.ClickableSpanNoUnderline() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                WebViewDialog.newInstance(
                                        AppConfig.getComplaints(),
                                        context.getString(R.string.orders_history),
                                        false
                                ).show();
                            }
                        })
                        .setLinkColor(R.color.base_blue).done();
            }

            productHolder.returnDownload.setOnClickListener(v -> {
                // The URL is built at click time, so it uses the orderNumber in effect when the
                // user taps.
                String url = AppConfig.getOrderDetails() + orderNumber;

                // For a logged-in user the portal user token, platform=WEBVIEW and the access
                // token are added as query parameters; otherwise the bare URL is opened.
                NavigationRequest.toPage(
                        AuthorizedWebviewPage.newInstance(
                                Tools.getUser().isLoggedIn()
                                        ? url + "?portalUserToken=" + User.getInstance().getPortalUserToken() + "&platform=WEBVIEW&accessToken=" + User.getInstance().getUserToken()
                                        : url,
                                context.getString(R.string.orders_history),
                                "", true, false
                        )).go();
            });

        } else if (data.get(position) instanceof String) {
            // The header text is the dispatch_number label, a space, then the String item. For
            // example, "123" shows the label followed by " 123".
            NumberHolder holder1 = (NumberHolder) holder;
            String text = holder1.itemView.getContext().getString(R.string.dispatch_number) + " " + data.get(position);
            holder1.number.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: data ["123", productA, productB] gives NUMBER, PRODUCT, PRODUCT, so one header
        // followed by two product rows.
        if (data.get(position) instanceof BaseOrderProduct) {
            return PRODUCT;
        } else {
            return NUMBER;
        }
    }

    /**
     * Holds the product row's views. colorGroup and sizeGroup toggle each label together with its
     * value.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;
        TextView price;
        ImageView image;
        TextView cancel;
        TextView color;
        TextView size;
        TextView sender;

        TextView returnLabel;
        TextView returnDownload;

        Group colorGroup;
        Group sizeGroup;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_order_history_product_name);
            count = itemView.findViewById(R.id.item_order_history_product_quantity);
            price = itemView.findViewById(R.id.item_order_history_product_price);
            image = itemView.findViewById(R.id.item_order_history_product_image);
            cancel = itemView.findViewById(R.id.item_order_history_product_delete);
            color = itemView.findViewById(R.id.item_order_history_product_color);
            size = itemView.findViewById(R.id.item_order_history_product_size);
            sender = itemView.findViewById(R.id.item_order_history_product_sender);
            returnLabel = itemView.findViewById(R.id.item_order_history_product_return_label);
            returnDownload = itemView.findViewById(R.id.item_order_history_product_return_download);
            colorGroup = itemView.findViewById(R.id.item_order_history_product_color_group);
            sizeGroup = itemView.findViewById(R.id.item_order_history_product_size_group);
        }
    }


    /**
     * Holds the single TextView of a dispatch-number header row.
     */
    class NumberHolder extends RecyclerView.ViewHolder {
        TextView number;

        public NumberHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.dispatch_number);
        }
    }

    /**
     * Implemented by the host screen, which performs the removal of the given order lines.
     */
    public interface Interactor {
        void removeProduct(List<String> lineIds);
    }
}
