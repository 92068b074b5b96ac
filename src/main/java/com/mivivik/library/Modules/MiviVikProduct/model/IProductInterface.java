/*
 * Product contract that joins IProduct and ICategoryAnalytics and adds accessors for id, name and
 * a double price.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

import com.mivivik.library.Custom.entity.IProduct;
import com.mivivik.library.analytics.ICategoryAnalytics;

public interface IProductInterface extends IProduct, ICategoryAnalytics {

    String getIProductId();
    String getIProductName();
    double getIProductPrice();


}
