/*
 * Robolectric tests for the card benefit screen's adapters and for TopToast. Rows are created and
 * bound directly on the adapters inside a plain activity or its context, then their views are
 * clicked or read. The toast tests look the message up by id in the window's decor view. The main
 * looper is idled, with or without moving its clock, so that posted work runs before the checks.
 */
package com.mivivik.library.Pages.CardBenefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.inverce.mod.core.IM;
import com.mivivik.library.Pages.CardBenefit.adapters.CouponAdapter;
import com.mivivik.library.Pages.CardBenefit.adapters.CrmVoucherAdapter;
import com.mivivik.library.Pages.CardBenefit.adapters.RelationSpinnerAdapter;
import com.mivivik.library.Pages.CardBenefit.models.CrmVoucher;
import com.mivivik.library.Pages.CardBenefit.models.CrmVoucherType;
import com.mivivik.library.Pages.CardBenefit.models.RelationsEnum;
import com.mivivik.library.Pages.CardBenefit.models.UserVoucher;
import com.mivivik.library.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class CardBenefitCouponsTest {

    /**
     * Calls IM.context() and then builds a plain activity, which supplies views, a window and a
     * clipboard service.
     */
    private Activity activity() {
        IM.context();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void copyingACouponPutsItsNumberOnTheClipboardAndSaysSoAtTheTop() {
        Activity activity = activity();
        CrmVoucherAdapter adapter = new CrmVoucherAdapter();
        adapter.setData(Collections.singletonList(new CrmVoucher(0L, 86_400_000L, 1, "K-123", 10, "Kupon", CrmVoucherType.VOUCHER_PROMOTION, false)));
        CrmVoucherAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // Copying puts the bound voucher's number, K-123, on the clipboard and shows a top toast
        // in the activity's window; the looper is idled so that anything posted by the click has
        // run.
        holder.getCopyNumberView().performClick();
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TextView toast = activity.getWindow().getDecorView().findViewById(R.id.fragment_login_toast_message_text);
        assertTrue(toast.getText().toString().startsWith("Kod kuponu został skopiowany"));
    }

    @Test
    public void voucherRowShowsItsValueAndNumber() {
        CouponAdapter adapter = new CouponAdapter();
        adapter.setData(Collections.singletonList(new UserVoucher(0L, 86_400_000L, 1, "B-7", 20)));
        CouponAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity()), 0);
        adapter.onBindViewHolder(holder, 0);
        // The voucher's integer value is shown with a zł suffix: 20 becomes "20 zł".
        assertEquals("20 zł", holder.amount.getText().toString());
        assertEquals("B-7", holder.number.getText().toString());
    }

    @Test
    public void topToastOnADialogGoesAwayAfterItsTimeAndBlankMessagesShowNothing() {
        Dialog dialog = new Dialog(activity());
        dialog.setContentView(new FrameLayout(dialog.getContext()));
        dialog.show();
        // A whitespace-only message must add no toast; if it did, the lookup by id below could
        // find its empty text instead of the real message.
        TopToast.showToastOnDialog("  ", 0, 2500L, dialog.getWindow());
        TopToast.showToastOnDialog("Za dużo produktów", 0, 2500L, dialog.getWindow());
        ShadowLooper.idleMainLooper();
        View decor = dialog.getWindow().getDecorView();
        assertEquals("Za dużo produktów", ((TextView) decor.findViewById(R.id.fragment_login_toast_message_text)).getText().toString());

        // Moving the looper's clock by the 2500 ms given as the toast's time removes the toast
        // view, so the id no longer resolves.
        ShadowLooper.idleMainLooper(2500L, TimeUnit.MILLISECONDS);
        assertNull(decor.findViewById(R.id.fragment_login_toast_message_text));
    }

    @Test
    public void openingTheRelationListKeepsTheChosenRelation() {
        RelationSpinnerAdapter adapter = new RelationSpinnerAdapter(Arrays.asList(RelationsEnum.values()));
        adapter.setSelectedIndex(1);
        FrameLayout parent = new FrameLayout(activity());
        // Builds a drop-down row for every relation; none of these calls may move the selection
        // away from index 1.
        for (int i = 0; i < adapter.getCount(); i++) adapter.getDropDownView(i, null, parent);
        assertEquals(1, adapter.getSelectedIndex());
    }
}
