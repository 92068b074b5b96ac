/*
 * Full-screen dialog showing one store's details, passed in as a JSON string. newInstance stores
 * the JSON in the fragment arguments, and onCreate reads it into jsonPin. onCreateView parses it
 * with Gson into a Stores object, then fills in the name, postal code and city, street, a tappable
 * phone link and the opening hours. Tapping the close button or the root layout outside the
 * content dismisses the dialog. onDestroy notifies DialogInteractions listeners through Event.Bus.
 */
package com.mivivik.library.Pages.ShopMap.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.Pages.ShopMap.DialogInteractions;
import com.mivivik.library.Pages.ShopMap.model.Stores;
import com.mivivik.library.R;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.google.gson.Gson;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

public class MarkerDialog extends AppLibDialogFragment {

    private LinearLayout content;
    private RelativeLayout root;
    private Button close;

    private TextView name;
    private TextView city;
    private TextView address;
    private TextView phone;
    private TextView hours;

    /**
     * Argument key for the store JSON; arguments are kept when the framework recreates the
     * fragment, unlike fields set on the instance.
     */
    private static final String PIN = "INFO";

    private String jsonPin;

    public static MarkerDialog newInstance(String info) {
        Bundle args = new Bundle();
        MarkerDialog fragment = new MarkerDialog();
        args.putString(PIN, info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a plain Dialog without a title bar; its content view and its window are both
     * stretched to MATCH_PARENT, so the dialog covers the whole screen instead of wrapping its
     * content.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_marker_info, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the JSON once per creation, passing "Brak info" as the fallback when the argument
        // is absent.
        jsonPin = getArgumentString(PIN, "Brak info");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_marker_info, container, false);

        final Stores pin = new Gson().fromJson(jsonPin, Stores.class);
        findViews(view);

        // The window may be null, so dim and background are only set when it exists; a dimAmount
        // of 0.2 darkens the screen behind only slightly.
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.dimAmount = 0.2f;
            getDialog().getWindow().setAttributes(layoutParams);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ResourcesCompat.getColor(IM.resources(), R.color.dialog_white_backgroud, null)));
        }

        name.setText(pin.getName());
        city.setText(pin.getPostalCode() + " " + pin.getCity());
        address.setText(pin.getStreet());

        // Builds the phone line as the phone_shortcut label, a space, and the number as a blue
        // link without underline; tapping it opens the dialer with a tel: URI, which fills in the
        // number but does not place the call.
        SpanUtils.on(phone)
                .normalText(R.string.phone_shortcut)
                .space()
                .setLinkColor(R.color.base_blue)
                .clickableText(pin.getPhone(), new SpanUtils.ClickableSpanNoUnderline() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pin.getPhone()));
                        startActivity(intent);
                    }
                })
                .done();

        // Hours are split on runs of two or more whitespace characters, and the first piece is not
        // shown. For example, "Hours  Mon-Sat 10-21  Sun 10-20" gives three pieces and shows the
        // last two on separate lines. Two pieces show only the second, and one piece shows the
        // whole text trimmed. Pieces past the third are ignored, and null hours leave the view
        // untouched.
        if (pin.getHours() != null) {
            String[] split = pin.getHours().split("\\s{2,}");
            if (split.length > 2) {
                hours.setText(split[1] + "\n" + split[2]);
            } else {
                hours.setText(split.length == 2 ? split[1] : pin.getHours().trim());
            }
        }

        close.setOnClickListener(v -> dismiss());
        root.setOnClickListener(v -> dismiss());
        // The empty listener makes the content clickable, so taps inside it stop there and never
        // reach root, whose listener would dismiss the dialog.
        content.setOnClickListener(v -> {
        });
        return view;
    }

    @Override
    public void onDestroy() {
        // Runs on every destruction, whatever closed the dialog, so listeners are told even when
        // it was dismissed with the back key.
        Event.Bus.post(DialogInteractions.class).dismissDialog();
        super.onDestroy();
    }

    private void findViews(View mView) {
        name = mView.findViewById(R.id.dialog_marker_shop_name);
        city = mView.findViewById(R.id.dialog_marker_shop_city);
        address = mView.findViewById(R.id.dialog_marker_shop_address);
        phone = mView.findViewById(R.id.dialog_marker_shop_phone);
        hours = mView.findViewById(R.id.dialog_marker_shop_hours);

        root = mView.findViewById(R.id.dialog_marker_info_root);
        content = mView.findViewById(R.id.dialog_marker_info_content);
        close = mView.findViewById(R.id.dialog_marker_info_close);
    }
}
