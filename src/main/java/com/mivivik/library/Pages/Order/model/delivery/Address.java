package com.mivivik.library.Pages.Order.model.delivery;

/**
 * An address of the delivery step; it carries the same fields as the invoice address.
 */
public class Address extends InvoiceAddress {
}
