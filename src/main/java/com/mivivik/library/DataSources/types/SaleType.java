/*
 * Maps a sale code string to a promotion kind that carries a display label and a drawable icon,
 * and sorts the kinds into package, price and rabat families. forId looks up a kind by its code,
 * and the is* checks classify the result. notPackage gives the codes of the non-package kinds.
 */
package com.mivivik.library.DataSources.types;

import com.annimon.stream.Stream;
import com.mivivik.library.R;

import java.util.Arrays;
import java.util.List;

public enum SaleType {
	RABAT1("ZTP1", "Rabatowa z boni.", R.drawable.promo_budget_promo_xxxhdpi),
	RABAT2("ZTP2", "Rabatowa bez boni.", R.drawable.promo_budget_promo_xxxhdpi),
	RABAT3("ZCR1","Rabatowa", R.drawable.promo_budget_promo_xxxhdpi),
	PRICE("ZTP3", "Cenowa", R.drawable.promo_price_promo_xxxhdpi),
	PRICE2("ZCR3", "Cenowa", R.drawable.promo_price_promo_xxxhdpi),
	PACKAGE_RABAT("ZCR4", "Pakietowa rabatowa", R.drawable.promo_package_promo_xxxhdpi),
	PACKAGE_PRICE("ZCR5", "Pakietowa cenowa", R.drawable.promo_package_promo_xxxhdpi),
	MULTIPLE("", "Pakietowa", R.drawable.promo_many_promo_xxxhdpi),
	SALE("", "Wyprzedaż", R.drawable.promo_sale_xxxhdpi),
	DEFAULT("", "Pakietowa",R.drawable.promotion_package_icon),
	NEW_PROMO("", "Nowa", R.drawable.promo_products_from_tv_xxxhdpi),
	/**
	 * NONE carries icon id 0, which Android never assigns to a resource.
	 */
	NONE("", "", 0);;
	/**
	 * Code that forId matches on; several constants share the empty code.
	 */
	public String type;
	public String name;
	int icon;

	SaleType(String type, String name, int icon) {
		this.type = type;
		this.name = name;
		this.icon = icon;
	}

	/**
	 * Scans constants in declaration order and returns the first whose code equals the argument.
	 * So "" yields MULTIPLE, and SALE, DEFAULT, NEW_PROMO and NONE are never found by code. An
	 * unknown code or null matches nothing and yields DEFAULT.
	 */
	public static SaleType forId(String type) {
		return Stream.of(SaleType.values())
				.filter(s -> s.type.equals(type))
				.findFirst().orElse(DEFAULT);
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getIcon() {
		return icon;
	}

	/**
	 * DEFAULT counts as a package, so any code forId does not recognise is treated as a package
	 * sale.
	 */
	public boolean isPackage(){
		return this == PACKAGE_PRICE || this == PACKAGE_RABAT || this == DEFAULT;
	}
	public boolean isPrice(){
		return this == PRICE || this == PRICE2;
	}
	public boolean isRabat(){
		return this == RABAT1 || this == RABAT2 || this == RABAT3;
	}

	/**
	 * Returns the five rabat and price codes as a fixed-size list.
	 */
	public static List<String> notPackage(){
		return Arrays.asList(RABAT1.type, RABAT2.type, RABAT3.type,PRICE.type, PRICE2.type);
	}
}
