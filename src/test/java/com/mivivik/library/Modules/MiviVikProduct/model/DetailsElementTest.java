/*
 * Checks how ProductAttrsParser.tryParse turns an AdditionalAttribute into a DetailsElement row. A
 * list value becomes its items joined by newlines, and a long numeric string comes back with all
 * its digits.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mivivik.library.Utility.product.ProductAttrsParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The rows of the product details dialog (job 5). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailsElementTest {

    @Test
    public void listValueShowsOneItemPerLine() {
        AdditionalAttribute colors = new AdditionalAttribute("kolo", 196, "Kolor", Arrays.asList("czerwony", "niebieski"));
        DetailsElement row = new ProductAttrsParser().tryParse(colors);
        assertEquals("Kolor", row.getKey());
        assertEquals("czerwony\nniebieski", row.getValue());
    }

    @Test
    public void longWholeNumberShowsAllItsDigits() {
        // A 13-digit numeric string must come back unchanged in the row's value, digit for digit.
        AdditionalAttribute ean = new AdditionalAttribute("ean", 1, "EAN", "5901234123457");
        assertEquals("5901234123457", new ProductAttrsParser().tryParse(ean).getValue());
    }
}
