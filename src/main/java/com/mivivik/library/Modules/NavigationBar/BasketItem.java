/*
 * Plain data holder for one cart line: ids, quantity, price, name, mail, image, and old and new
 * prices. It presents itself through IProductInterface by reporting the numeric id as a string,
 * the name, and the float price widened to double. Both category accessors always return null.
 */
package com.mivivik.library.Modules.NavigationBar;

import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface;

public class BasketItem implements IProductInterface {

    long id;
    String sid;
    int count;
    /**
     * This float is the price that getIProductPrice reports. oldPrice and newPrice are separate
     * doubles that the interface methods do not use.
     */
    float price;
    String name;
    String mail;
    private String image;
    private double oldPrice;
    private double newPrice;

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public long getId() {
        return id;
    }

    /**
     * The setters for id, count, mail, name, sid and price return this, so calls can be chained.
     * setImage, setOldPrice and setNewPrice return nothing.
     */
    public BasketItem setId(long id) {
        this.id = id;
        return this;
    }

    public int getCount() {
        return count;
    }

    public BasketItem setCount(int count) {
        this.count = count;
        return this;
    }

    public String getMail() {
        return mail;
    }

    public BasketItem setMail(String mail) {
        this.mail = mail;
        return this;
    }

    public String getName() {
        return name;
    }

    public BasketItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getSid() {
        return sid;
    }

    public BasketItem setSid(String sid) {
        this.sid = sid;
        return this;
    }

    public float getPrice() {
        return price;
    }

    public BasketItem setPrice(float price) {
        this.price = price;
        return this;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public String getIProductId() {
        // The long id becomes its decimal string, e.g. 42 gives "42".
        return String.valueOf(id);
    }

    @Override
    public String getIProductName() {
        return name;
    }

    @Override
    public double getIProductPrice() {
        return price;
    }

    @Override
    public String getICategoryId() {
        return null;
    }

    @Override
    public String getICategoryName() {
        return null;
    }
}
