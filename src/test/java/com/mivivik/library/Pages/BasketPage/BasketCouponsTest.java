/*
 * Robolectric tests for two basket pieces. The first is the coupon list adapter, whose rows show a
 * coupon and hand its id to a delete callback. The second is the generated Parcelable wrapper of
 * CartProduct, checked by parsing a product from JSON with Gson and reading it back from a Parcel.
 */
package com.mivivik.library.Pages.BasketPage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mivivik.library.Pages.BasketPage.adapter.BasketCouponsRecyclerAdapter;
import com.mivivik.library.Pages.BasketPage.models.CartProduct;
import com.mivivik.library.Pages.BasketPage.models.CartProduct$$Parcelable;
import com.mivivik.library.Pages.BasketPage.models.Coupon;
import com.mivivik.library.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class BasketCouponsTest {

    @Test
    public void couponRowShowsItsCodeAndRemoveDeletesThatCouponAlsoWhenRecycled() {
        List<Integer> deleted = new ArrayList<>();
        BasketCouponsRecyclerAdapter adapter = new BasketCouponsRecyclerAdapter(deleted::add);
        adapter.submitList(Arrays.asList(new Coupon("LATO10", "Rabat 10%", 7, true), new Coupon("BON5", "Rabat 5 zł", 9, true)));
        // Rows are inflated from the parent's context, which here carries an AppCompat light
        // theme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light);
        // One holder is created and rebound to both positions, as a recycled row would be. Each
        // remove click must act on the coupon of the latest bind, so the deletions read [7, 9] and
        // the row ends up showing BON5 and its header.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        for (int position = 0; position < 2; position++) {
            adapter.onBindViewHolder(holder, position);
            holder.itemView.findViewById(R.id.layout_discount_code_added_remove).performClick();
        }
        assertEquals("BON5", ((TextView) holder.itemView.findViewById(R.id.layout_discount_code_added_code)).getText().toString());
        assertEquals("Rabat 5 zł", ((TextView) holder.itemView.findViewById(R.id.layout_discount_code_added_header)).getText().toString());
        assertEquals(Arrays.asList(7, 9), deleted);
    }

    @Test
    public void cartProductKeepsItsDataAndOptionsThroughAParcel() {
        // The JSON key configurable fills the list that is read back through getConfigurables.
        CartProduct product = new Gson().fromJson("{\"image\":\"a.png\",\"data\":{\"name\":\"Lalka\",\"sku\":\"S1\"},"
                + "\"configurable\":[{\"label\":\"Rozmiar\",\"value\":\"M\"}]}", CartProduct.class);
        Parcel parcel = Parcel.obtain();
        new CartProduct$$Parcelable(product).writeToParcel(parcel, 0);
        // Rewinds the parcel, which writeToParcel leaves at its end, so that reading starts at the
        // first written value.
        parcel.setDataPosition(0);
        CartProduct copy = CartProduct$$Parcelable.CREATOR.createFromParcel(parcel).getParcel();
        assertEquals("Lalka", copy.getData().getName());
        assertEquals("Rozmiar", copy.getConfigurables().get(0).getLabel());
        assertEquals("M", copy.getConfigurables().get(0).getValue());
    }
}
