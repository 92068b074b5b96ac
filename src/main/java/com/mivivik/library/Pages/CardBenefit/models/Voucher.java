/*
 * Describes one voucher from a Gson-parsed response: id, number, value, validity dates and a
 * status code. The two dates arrive as strings and are stored as long timestamps by
 * DateStringToTimestampAdapter. isNotExpired checks the end of the dateTo day against the current
 * time, and VoucherComparator orders vouchers for display or selection.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter;
import com.mivivik.library.Utility.Util;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.Date;

public class Voucher {

    @SerializedName("VoucherId") private int voucherId;
    @SerializedName("VoucherNo") private String voucherNo;
    @SerializedName("VoucherValue") private int voucherValue;
    /**
     * Stored as a long that isNotExpired passes to java.util.Date, which reads it as milliseconds
     * since the epoch.
     */
    @JsonAdapter(DateStringToTimestampAdapter.class) @SerializedName("DateFrom") private long dateFrom;
    @JsonAdapter(DateStringToTimestampAdapter.class) @SerializedName("DateTo") private long dateTo;
    @SerializedName("StatusId") private int statusId;

    public int getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(int voucherId) {
        this.voucherId = voucherId;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public int getVoucherValue() {
        return voucherValue;
    }

    public void setVoucherValue(int voucherValue) {
        this.voucherValue = voucherValue;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public long getDateTo() {
        return dateTo;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    /**
     * Moves dateTo to the end of its day via Util.toEndOfDay, so a voucher stays valid through its
     * whole last day.
     */
    public long getDateToEndOfDay() {
        return Util.toEndOfDay(dateTo);
    }

    public long getDateFromEndOfDay() {
        return Util.toEndOfDay(dateFrom);
    }

    /**
     * A null voucher counts as expired; otherwise it is valid only while the end of its dateTo day
     * lies after the current time.
     */
    public static boolean isNotExpired(Voucher v) {
        return v != null && new Date(v.getDateToEndOfDay()).after(new Date());
    }

    public static class VoucherComparator implements Comparator<Voucher> {

        @Override
        public int compare(Voucher o1, Voucher o2) {

            // Earlier dateFrom sorts first; for example 1000 comes before 2000 whatever the
            // values.
            if (o1.dateFrom != o2.dateFrom) {

                return Long.compare(o1.dateFrom, o2.dateFrom);
            } else {

                // On equal dateFrom the higher value sorts first: o1 = 50, o2 = 20 gives 20 - 50 =
                // -30, so the 50 voucher comes first.
                return o2.voucherValue - o1.voucherValue;
            }
        }
    }
}
