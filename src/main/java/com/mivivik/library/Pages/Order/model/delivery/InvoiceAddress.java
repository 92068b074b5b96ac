/*
 * Holds a billing or shipping address for a person or a company, mapped to and from JSON by Gson
 * through the serialized names on each field. DeliveryInfo keeps one as its invoice address and
 * one as its delivery address, and can turn an address into a DeliveryPoint. Getters return the
 * stored value unchanged, so a missing field comes back as null, or as false or 0 for primitives.
 */
package com.mivivik.library.Pages.Order.model.delivery;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InvoiceAddress {

	/**
	 * The annotation has source retention, so it does not exist after compilation; it only groups
	 * the two string values that addressType may hold, and nothing here checks that the stored
	 * value is one of them.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface AddressType {
		String COMPANY = "company";
		String PERSON = "individual";
	}

	@SerializedName("company")
	private String companyName;
	/**
	 * Stored under the JSON key "nip".
	 */
	@SerializedName("nip")
	private String companyNip;
	@SerializedName("first_name")
	private String firstName;
	@SerializedName("last_name")
	private String lastName;
	@SerializedName("street")
	private String street;
	/**
	 * House and flat numbers are kept as strings, and setDeliveryPointFromAdress joins them as
	 * they are, with no formatting.
	 */
	@SerializedName("house_number")
	private String houseNumber;
	@SerializedName("flat_number")
	private String flatNumber;
	@SerializedName("city")
	private String city;
	/**
	 * The Java name differs from the JSON key "postal_code".
	 */
	@SerializedName("postal_code")
	private String zipCode;
	@SerializedName("country")
	private String country;
	@SerializedName("phone")
	private String phone;
	@SerializedName("address_type")
	private String addressType;
	/**
	 * Both flags and id have no setter that chains, and the flags have no setter at all, so they
	 * come only from Gson; they stay false when absent.
	 */
	@SerializedName("default_billing")
	private boolean defaultBilling;
	@SerializedName("default_shipping")
	private boolean defaultShipping;
	/**
	 * Stays 0 when the JSON has no id.
	 */
	@SerializedName("id")
	private long id;

	/**
	 * Unlike Machine, these getters do not replace null with an empty string.
	 */
	public String getFirstName() {
		return firstName;
	}

	public InvoiceAddress setFirstName(String firstName) {
		this.firstName = firstName;
		return this;
	}

	public String getLastName() {
		return lastName;
	}

	public InvoiceAddress setLastName(String lastName) {
		this.lastName = lastName;
		return this;
	}

	public String getStreet() {
		return street;
	}

	public InvoiceAddress setStreet(String street) {
		this.street = street;
		return this;
	}

	public String getHouseNumber() {
		return houseNumber;
	}

	public InvoiceAddress setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
		return this;
	}

	public String getCity() {
		return city;
	}

	public InvoiceAddress setCity(String city) {
		this.city = city;
		return this;
	}

	public String getPhone() {
		return phone;
	}

	public InvoiceAddress setPhone(String phone) {
		this.phone = phone;
		return this;
	}

	public String getFlatNumber() {
		return flatNumber;
	}

	public InvoiceAddress setFlatNumber(String flatNumber) {
		this.flatNumber = flatNumber;
		return this;
	}

	public String getZipCode() {
		return zipCode;
	}

	public InvoiceAddress setZipCode(String zipCode) {
		this.zipCode = zipCode;
		return this;
	}

	public String getCountry() {
		return country;
	}

	public InvoiceAddress setCountry(String country) {
		this.country = country;
		return this;
	}

	public String getAddressType() {
		return addressType;
	}

	public InvoiceAddress setAddressType(String addressType) {
		this.addressType = addressType;
		return this;
	}

	public String getCompanyName() {
		return companyName;
	}

	public InvoiceAddress setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}

	public String getCompanyNip() {
		return companyNip;
	}

	public InvoiceAddress setCompanyNip(String companyNip) {
		this.companyNip = companyNip;
		return this;
	}

	public long getId() {
		return id;
	}

	/**
	 * Returns void, unlike the other setters, so it cannot be used in a chain.
	 */
	public void setId(long id) {
		this.id = id;
	}

	public boolean isDefaultBilling() {
		return defaultBilling;
	}

    public boolean isDefaultShipping() {
        return defaultShipping;
    }

}
