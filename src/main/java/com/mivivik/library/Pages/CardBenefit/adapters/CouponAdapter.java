/*
 * Lists the user's vouchers, one row each with the validity dates, the value in złoty and the
 * voucher number. The list is replaced only through setData, which redraws all rows.
 */
package com.mivivik.library.Pages.CardBenefit.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Pages.CardBenefit.models.UserVoucher;
import com.mivivik.library.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {
    private List<UserVoucher> data = new ArrayList<>();

    /**
     * The given list is kept, not copied. A previous list other than the given one is emptied in
     * place. Null becomes an empty list.
     */
    public void setData(List<UserVoucher> data) {
        List<UserVoucher> tmp = (data == null) ? new ArrayList<>() : data;
        if (this.data != tmp) {
            this.data.clear();
        }
        this.data = tmp;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        UserVoucher voucher = data.get(position);
        // A new formatter is made for each bind, using the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        // The start and end values go to Date(long), so they are read as epoch milliseconds; for
        // example 86400000 shows as 02.01.1970 when the zone is UTC.
        Date activeFrom = new Date(voucher.getDateFrom());
        Date activeTo = new Date(voucher.getDateTo());

        viewHolder.activeFrom.setText(String.valueOf(sdf.format(activeFrom)));
        viewHolder.activeTo.setText(String.valueOf(sdf.format(activeTo)));
        // The value gets a fixed złoty suffix whatever the device locale, so 50 shows as '50 zł'.
        viewHolder.amount.setText(voucher.getValue() + " zł");
        viewHolder.number.setText(voucher.getNumber());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView activeFrom, activeTo, amount, number;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            activeFrom = itemView.findViewById(R.id.active_from);
            activeTo = itemView.findViewById(R.id.active_to);
            // item_coupon_data has no view of its own for the value; the title line shows it.
            amount = itemView.findViewById(R.id.coupon_title);
            number = itemView.findViewById(R.id.number);
        }
    }
}
