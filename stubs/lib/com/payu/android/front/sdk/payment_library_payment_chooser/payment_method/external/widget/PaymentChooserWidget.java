// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. The payment method chooser: a list of the methods the
// app's PaymentMethodActions provides (plus BLIK with a code, and Google Pay when an adapter is
// set), one of which the user picks; BLIK asks for the 6-digit code.
package com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.payu.android.front.sdk.payment_library_card_scanner.scanner.pay.card.PayCardScanner;
import com.payu.android.front.sdk.payment_library_google_pay_adapter.GooglePayAdapter;
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.internal.providers.PaymentMethodActions;
import com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.internal.providers.PaymentMethodActionsLoader;
import com.payu.android.front.sdk.payment_library_payment_methods.model.BlikPaymentMethod;
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethod;
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods are fetched when the widget is attached and after cleanPaymentMethods(). A long press
 * on a stored card, account or BLIK token removes it (the provider is told). Calls may come from
 * any thread; the view is changed on the main thread.
 */
public class PaymentChooserWidget extends LinearLayout {
    private static final String TAG = "PayU";
    private static final int BLIK_CODE_LENGTH = 6;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final MutableLiveData<PaymentMethod> paymentMethod = new MutableLiveData<>();
    private final RadioGroup methodsGroup;
    private final EditText blikCode;
    private final List<PaymentMethod> fetched = new ArrayList<>();
    private final List<PaymentMethod> shown = new ArrayList<>();

    private PaymentMethodActions actions;
    private GooglePayAdapter googlePayAdapter;
    private PayCardScanner cardScanner;
    private int fetchGeneration;

    public PaymentChooserWidget(Context context) {
        this(context, null);
    }

    public PaymentChooserWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        methodsGroup = new RadioGroup(context);
        methodsGroup.setOrientation(RadioGroup.VERTICAL);
        methodsGroup.setOnCheckedChangeListener((group, checkedId) -> onChecked(checkedId));
        addView(methodsGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        blikCode = new EditText(context);
        blikCode.setHint("BLIK code");
        blikCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        blikCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BLIK_CODE_LENGTH)});
        blikCode.setVisibility(GONE);
        addView(blikCode, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPaymentMethodsAdapter(@Nullable GooglePayAdapter adapter) {
        onMain(() -> {
            googlePayAdapter = adapter;
            showMethods();
        });
    }

    public void setCardScannerAPI(PayCardScanner scanner) {
        this.cardScanner = scanner;
    }

    /** The chosen method, null while none is chosen. */
    public LiveData<PaymentMethod> getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isPaymentMethodSelected() {
        return paymentMethod.getValue() != null;
    }

    /** Generic BLIK is paid with a one-time code. */
    public boolean isBlikAuthorizationCodeNeeded() {
        PaymentMethod method = paymentMethod.getValue();
        return method != null && method.getPaymentType() == PaymentType.BLIK_GENERIC;
    }

    public boolean isBlikAuthorizationCodeProvided() {
        String code = getBlikAuthorizationCode();
        return code != null && code.length() == BLIK_CODE_LENGTH && code.matches("[0-9]+");
    }

    @Nullable
    public String getBlikAuthorizationCode() {
        String code = blikCode.getText() != null ? blikCode.getText().toString().trim() : "";
        return code.isEmpty() ? null : code;
    }

    /** Forgets the methods, the choice and the BLIK code; an attached chooser fetches the methods again. */
    public void cleanPaymentMethods() {
        onMain(() -> {
            paymentMethod.setValue(null);
            blikCode.setText("");
            fetched.clear();
            showMethods();
            if (isAttachedToWindow()) fetchPaymentMethods();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        fetchPaymentMethods();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // answers of a fetch still running are dropped
        fetchGeneration++;
    }

    private void fetchPaymentMethods() {
        if (isInEditMode()) return;
        try {
            if (actions == null) actions = PaymentMethodActionsLoader.load(getContext());
        } catch (RuntimeException e) {
            Log.e(TAG, "No payment methods provider", e);
            return;
        }
        int generation = ++fetchGeneration;
        actions.providePaymentMethods(methods -> onMain(() -> {
            if (generation != fetchGeneration) return;
            fetched.clear();
            if (methods != null) fetched.addAll(methods);
            showMethods();
        }));
    }

    private void showMethods() {
        PaymentMethod selected = paymentMethod.getValue();
        shown.clear();
        shown.addAll(fetched);
        shown.add(BlikPaymentMethod.generic());
        if (googlePayAdapter != null) shown.add(googlePayAdapter.getPaymentMethod());

        methodsGroup.setOnCheckedChangeListener(null);
        methodsGroup.removeAllViews();
        int toCheck = View.NO_ID;
        for (int i = 0; i < shown.size(); i++) {
            PaymentMethod method = shown.get(i);
            RadioButton button = new RadioButton(getContext());
            button.setId(View.generateViewId());
            button.setTag(method);
            button.setText(method.getDisplayName());
            button.setEnabled(method.isEnabled());
            if (isRemovable(method)) {
                button.setOnLongClickListener(v -> {
                    remove(method);
                    return true;
                });
            }
            methodsGroup.addView(button);
            boolean same = selected != null && selected.getPaymentType() == method.getPaymentType()
                    && String.valueOf(selected.getValue()).equals(String.valueOf(method.getValue()));
            if (method.isEnabled() && same) toCheck = button.getId();
        }
        if (toCheck != View.NO_ID) methodsGroup.check(toCheck);
        methodsGroup.setOnCheckedChangeListener((group, checkedId) -> onChecked(checkedId));
        onChecked(toCheck);
    }

    private void onChecked(int checkedId) {
        View button = checkedId != View.NO_ID ? methodsGroup.findViewById(checkedId) : null;
        PaymentMethod method = button != null ? (PaymentMethod) button.getTag() : null;
        PaymentType type = method != null ? method.getPaymentType() : null;
        blikCode.setVisibility(type == PaymentType.BLIK_GENERIC ? VISIBLE : GONE);
        if (paymentMethod.getValue() != method) paymentMethod.setValue(method);
    }

    private static boolean isRemovable(PaymentMethod method) {
        PaymentType type = method.getPaymentType();
        return type == PaymentType.CARD || type == PaymentType.PEX || type == PaymentType.BLIK_TOKENS;
    }

    private void remove(PaymentMethod method) {
        fetched.remove(method);
        if (paymentMethod.getValue() == method) paymentMethod.setValue(null);
        showMethods();
        if (actions != null) actions.onPaymentMethodRemoved(method);
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else main.post(action);
    }
}
