/*
 * Holds the mutable state of a delivery checkout: the current step as a State, flags for payment
 * and progress, the invoice and delivery addresses, the chosen method and its details, the method
 * chosen on the server, and the lists of delivery methods and delivery points. Callers move the
 * step forward with setState and fill in the other values as choices are made. Nothing here checks
 * that values agree with the current step or with each other. Most setters return this so that
 * several updates can be chained.
 */
package com.mivivik.library.Pages.Order.model.delivery;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInfo {
	/**
	 * The field starts at LOADING, and setState accepts any value, so the order of steps is
	 * decided entirely by callers.
	 */
	public enum State {
		LOADING,
		DELIVERY_METHOD,
		DELIVERY_ADDRESS,
		CUSTOM_DELIVERY_ADDRESS,
		INVOICE_ADDRESS,
		SUMMARY
	};

	public enum PaymentType {
		IN_ADVANCE,
		ON_DELIVERY
	}

	/**
	 * This field and state are package-private, so other classes in this package can change them
	 * without calling the setters.
	 */
	DeliveryMethod activeDeliveryMethodFromServer = null;
	private boolean paymentOnDelivery = false;
	private boolean deliveryMethodSelected = false;
	private boolean isDeliveryAddressSaved = false;
	State state = State.LOADING;

	/**
	 * invoiceAddress starts as an empty InvoiceAddress, so getInvoiceAddress is non-null unless
	 * null is set explicitly, while deliveryAddress stays null until set.
	 */
	private InvoiceAddress invoiceAddress = new InvoiceAddress();
	private InvoiceAddress deliveryAddress;

	/**
	 * The chosen method and its details are stored separately, and setting one does not update the
	 * other.
	 */
	private DeliveryMethod chosenDeliveryMethod;
	private DeliveryMethodDetails chosenDeliveryMethodDetails;

	/**
	 * Both lists start empty, and their getters return the live list, so a caller who adds to a
	 * returned list changes this object; setDeliveryMethods replaces the reference without
	 * copying.
	 */
	List<DeliveryMethod> deliveryMethods = new ArrayList<>();
	List<DeliveryPoint> deliveryPoints = new ArrayList<>();

	public List<DeliveryMethod> getDeliveryMethods() {
		return deliveryMethods;
	}

	public List<DeliveryPoint> getDeliveryPoints(){
		return deliveryPoints;
	}

	public DeliveryInfo() {
	}

	public State getState() {
		return state;
	}

	public DeliveryInfo setState(State state) {
		this.state = state;
		return this;
	}

	/**
	 * Stays null until setDeliveryPoint or setDeliveryPointFromAdress is called.
	 */
	private DeliveryPoint deliveryPoint;

	public DeliveryPoint getDeliveryPoint() {
		return deliveryPoint;
	}

	/**
	 * Replaces any earlier point with a new one built from the address; a null address throws
	 * NullPointerException, and null parts are concatenated as the text "null".
	 */
	public void setDeliveryPointFromAdress(InvoiceAddress address){
		DeliveryPoint deliveryPoint = new DeliveryPoint();
		deliveryPoint.setPointName(address.getFirstName() + " " + address.getLastName());

		deliveryPoint.setMoreInfoAddress("ul. "+
										address.getStreet() + " " +
										address.getHouseNumber() + " " +
										address.getFlatNumber() + " " +
										address.getZipCode() + "\u00a0" +
										address.getCity());
		setDeliveryPoint(deliveryPoint);
	}

	public void setDeliveryPoint(DeliveryPoint deliveryPoint) {
		this.deliveryPoint = deliveryPoint;
	}

	public InvoiceAddress getInvoiceAddress() {
		return invoiceAddress;
	}

	public void setInvoiceAddress(InvoiceAddress invoiceAddress) {
		this.invoiceAddress = invoiceAddress;
	}

	public void setDeliveryMethods(List<DeliveryMethod> deliveryMethods) {
		this.deliveryMethods = deliveryMethods;
	}

	public InvoiceAddress getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(InvoiceAddress deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public DeliveryMethod getChosenDeliveryMethod() {
		return chosenDeliveryMethod;
	}

	public DeliveryInfo setChosenDeliveryMethod(DeliveryMethod chosenDeliveryMethod) {
		this.chosenDeliveryMethod = chosenDeliveryMethod;
		return this;
	}

	public DeliveryMethodDetails getChosenDeliveryMethodDetails() {
		return chosenDeliveryMethodDetails;
	}

	public DeliveryInfo setChosenDeliveryMethodDetails(DeliveryMethodDetails chosenDeliveryMethodDetails) {
		this.chosenDeliveryMethodDetails = chosenDeliveryMethodDetails;
		return this;
	}

	public boolean isPaymentOnDelivery() {
		return paymentOnDelivery;
	}

	public DeliveryInfo setPaymentOnDelivery(boolean paymentOnDelivery) {
		this.paymentOnDelivery = paymentOnDelivery;
		return this;
	}

	public boolean isDeliveryMethodSelected() {
		return deliveryMethodSelected;
	}

	public DeliveryInfo setDeliveryMethodSelected(boolean deliveryMethodSelected) {
		this.deliveryMethodSelected = deliveryMethodSelected;
		return this;
	}

	public boolean isDeliveryAddressSaved() {
		return isDeliveryAddressSaved;
	}

	public DeliveryInfo setDeliveryAddressSaved(boolean deliveryAddressSaved) {
		isDeliveryAddressSaved = deliveryAddressSaved;
		return this;
	}

	public DeliveryMethod getActiveDeliveryMethodFromServer() {
		return activeDeliveryMethodFromServer;
	}

	/**
	 * Stored separately from chosenDeliveryMethod; setting this field does not change the chosen
	 * method.
	 */
	public DeliveryInfo setActiveDeliveryMethodFromServer(
			DeliveryMethod activeDeliveryMethodFromServer) {
		this.activeDeliveryMethodFromServer = activeDeliveryMethodFromServer;
		return this;
	}

}
