/*
 * Gross price from a net price, e.g. 100 at 23 percent gives 123.
 */
package com.mivivik.library.Utility;

public class Currency {

    public static float addVat(float nettoPrice, int vatPercent) {
        return nettoPrice * (vatPercent * 1.f / 100.f + 1);
    }

}
