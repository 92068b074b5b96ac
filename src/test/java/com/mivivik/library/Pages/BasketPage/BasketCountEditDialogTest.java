/*
 * Robolectric tests for the basket quantity dialog and for UpdateItemCallback. The dialog tests
 * show it in a real FragmentActivity, type into its quantity field, click its buttons, and check
 * what reached the quantity callback or the field. The callback test hands UpdateItemCallback a
 * successful CartResponse, then checks the TextView and the reporter installed in Tools.
 */
package com.mivivik.library.Pages.BasketPage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.inverce.mod.core.IM;
import com.mivivik.library.Events.ReportActionListener;
import com.mivivik.library.Pages.BasketPage.Callbacks.UpdateItemCallback;
import com.mivivik.library.Pages.BasketPage.dialog.BasketCountEditDialog;
import com.mivivik.library.Pages.BasketPage.models.CartResponse;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class BasketCountEditDialogTest {

    /**
     * DialogFragment.show commits its transaction later, so the main looper is idled before
     * requireView, which would otherwise throw for lack of a view.
     */
    private View show(BasketCountEditDialog dialog) {
        IM.context();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "count");
        ShadowLooper.idleMainLooper();
        return dialog.requireView();
    }

    @Test
    public void aQuantityTypedAboveTheLimitIsNotSentToTheBasket() {
        List<Integer> sent = new ArrayList<>();
        // Each confirmed quantity is appended to sent; with 1 and 5 given, 6 must be dropped and 5
        // passed on, leaving exactly [5].
        View view = show(BasketCountEditDialog.Companion.newInstance(sent::add, 1, 5));
        ((EditText) view.findViewById(R.id.dialog_basket_counter_quantity)).setText("6");
        view.findViewById(R.id.dialog_basket_counter_confirm).performClick();
        ((EditText) view.findViewById(R.id.dialog_basket_counter_quantity)).setText("5");
        view.findViewById(R.id.dialog_basket_counter_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(5), sent);
    }

    @Test
    public void plusStartsFromTheTypedQuantityAndStopsAtTheLimit() {
        View view = show(BasketCountEditDialog.Companion.newInstance(quantity -> { }, 1, 5));
        EditText quantity = view.findViewById(R.id.dialog_basket_counter_quantity);
        quantity.setText("5");
        // Plus counts up from the typed 5, not from the quantity the dialog opened with, and must
        // not go past 5.
        view.findViewById(R.id.dialog_basket_counter_plus).performClick();
        assertEquals("5", quantity.getText().toString());
    }

    @Test
    public void aConfirmedQuantityIsShownAndReportedAsSent() {
        List<Integer> reported = new ArrayList<>();
        // A dynamic proxy implements ReportActionListener: it records the second argument of each
        // reportProductAdd call and returns null for every method.
        Tools.setReporter((ReportActionListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ReportActionListener.class},
                (proxy, method, args) -> { if (method.getName().equals("reportProductAdd")) reported.add((Integer) args[1]); return null; }));
        TextView quantity = new TextView(IM.context());
        CartResponse body = new Gson().fromJson("{\"status\":\"success\",\"product_count\":3}", CartResponse.class);
        // The call and the first two constructor arguments are null; the body's product_count of 3
        // must reach both the TextView and the report.
        new UpdateItemCallback(null, null, quantity, 3).onResponse(null, Response.success(body));
        // The global reporter is cleared before the assertions, so a failed check does not leave
        // the proxy installed for later tests.
        Tools.setReporter(null);
        assertEquals("3", quantity.getText().toString());
        assertEquals(List.of(3), reported);
    }
}
