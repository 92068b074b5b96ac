package com.mivivik.library.Pages.BasketPage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.inverce.mod.core.IM;
import com.mivivik.library.Pages.BasketPage.dialog.BasketCountEditDialog;
import com.mivivik.library.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class BasketCountEditDialogTest {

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
        view.findViewById(R.id.dialog_basket_counter_plus).performClick();
        assertEquals("5", quantity.getText().toString());
    }
}
