/*
 * Static helpers read the page currently reported by the PageListener on the event bus. They
 * return its controller, model, id, name and parameters, falling back to null, -1, "unknown" or
 * false when no page is shown. An instance only holds the last viewed product.
 */
package com.mivivik.library.Core.page;

import com.mivivik.library.Core.page.controllers.BasePageController;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Events.PageListener;
import com.mivivik.library.Events.page.PageOverlap;
import com.inverce.mod.events.Event;

public class Page
{
	private ProductElement lastVisProduct;

	/**
	 * Every static query goes through this call, so each one asks the bus afresh for the current
	 * page instead of caching it.
	 */
	public static PageListener post() {
		return Event.Bus.post(PageListener.class);
	}
	public static BasePageController controller() {
		BasePageFragment page = post().getPage();
		return page instanceof BasePageController ? (BasePageController)page : null;
	}
	public static BasePageFragment page() { return post().getPage(); }
	public static PageModel model() {
		BasePageController controller = controller();
		if(controller != null) return controller.getPageModel();
		return null;
	}
	public static int pageId() {
		BasePageFragment page = page();
		if (page != null) return page.getPageId();
		return -1;
	}
	public static boolean isOnPage(int pageId, SpecialPage specialPage) {
		BasePageFragment page = page();
		return page != null && page.isPage(pageId, specialPage);
	}
	public static boolean hasPage() 								{ return post().getPage() != null; }
	public static PageOverlap overlap() 							{ return Event.Bus.post(PageOverlap.class); }
	public static String getPageName() {
		BasePageFragment page = page();
		if (page != null) return page.getPageName();
		return "unknown";
	}
	public static Object param(String name) 						{ return param(Object.class, name); }
	/**
	 * Returns null when there is no page, the parameter is missing, or its value is not an
	 * instance of clazz, so param(Integer.class, "x") on a stored string "5" gives null.
	 */
	@SuppressWarnings ("unchecked")
	public static <T> T param(Class<? extends T> clazz, String name) {
		BasePageFragment page = page();
		if (page != null) {
			Object par = page.getParameter(name);
			if (clazz.isInstance(par)) return (T) par;
		}
		return null;
	}

	/**
	 * Null-aware equality: true when both values are null or the stored value equals val. With no
	 * page at all it is true only for a null val.
	 */
	public static boolean paramEq(String name, Object val) {
		BasePageFragment page = page();
		if (page != null) {
			Object v = page.getParameter(name);
			return (val == null && v == null) || (v != null && v.equals(val));
		}
		return val == null;
	}
	public static boolean paramExist(String name)                   { return paramExist(name, Object.class); }
	public static <T> boolean paramExist(String name, Class<? extends T> clazz){
		return param(clazz, name) != null;
	}

	public static void paramRem(String name) {
		BasePageFragment page = page();
		if (page != null && page.params() != null) page.params().remove(name);
	}

	public ProductElement getLastViewedProduct()
	{
		return lastVisProduct;
	}

	public Page setLastViewedProduct(ProductElement lastViewedProduct)
	{
		lastVisProduct = lastViewedProduct;
		return this;
	}

	/**
	 * Prefers the page model's name, so a plain BasePageFragment or a controller without a model
	 * falls back to the class's simple name.
	 */
	public static String nameWithHint(BasePageFragment t)
	{
		PageModel model = null;
		if (t instanceof BasePageController) model = ((BasePageController) t).getPageModel();
		Page.param("caller");

		return model != null ? String.valueOf(model.getName()) : String.valueOf(t.getClass().getSimpleName());
	}
}
