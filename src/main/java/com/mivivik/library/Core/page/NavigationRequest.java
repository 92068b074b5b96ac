/*
 * Builds navigation requests and hands them to whichever InteractionListener is registered on the
 * event bus. Each static factory fixes the request Type and fills the one field that type uses:
 * pageId for Page, pageName for Special, fragment for Fragment and ShowDialogPage, and
 * selectorPage for ClearBackstack, while GoBack and HideLastDialogPage carry nothing. Callers
 * chain setters to attach parameters or a caller and then call go(). parseDeepLink instead turns
 * an incoming link string into an IAction.
 */
package com.mivivik.library.Core.page;

import android.net.Uri;

import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.InteractionListener;
import com.mivivik.library.Utility.im.linq.Where;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.util.HashMap;

@SuppressWarnings ("WeakerAccess")
public class NavigationRequest
{
	public enum Type
	{
		GoBack, Page, Special, Fragment, ShowDialogPage, HideLastDialogPage, ClearBackstack
	}

	int           pageId;
	String        pageName   = null;
	// Created lazily by set or addParam, so it stays null until a parameter is added or setParams
	// supplies a map.
	HashMap<String, Object> params;
	Type type;

	BaseViewFragment       fragment;
	Where<BasePageFragment> selectorPage;

	private NavigationRequest(Type type) { this.type = type; }

	private static NavigationRequest create(Type type) { return new NavigationRequest(type); }

	public static NavigationRequest goBack()
	{
		return create(Type.GoBack);
	}

	public static NavigationRequest toPage(final int pageId) { return create(Type.Page).setPageId(pageId); }

	// A string id is treated as a special-page tag name, not parsed as a number, so toPage("12")
	// yields a Special request with pageName "12".
	public static NavigationRequest toPage(final String pageId) { return create(Type.Special).setPageName(pageId); }

	public static NavigationRequest toPage(final SpecialPage pageId) { return create(Type.Special).setPageName(pageId.getTag()); }

	public static NavigationRequest toDialog(BaseViewFragment fragment) { return create(Type.ShowDialogPage).setFragment(fragment); }

	public static NavigationRequest toPage(BaseViewFragment fragment) { return create(Type.Fragment).setFragment(fragment); }

	public static NavigationRequest clearStack(Where<BasePageFragment> findFirst) { return create(Type.ClearBackstack).setSelectorPage(findFirst); }

	public static NavigationRequest hideLastDialog()
	{
		return create(Type.HideLastDialogPage);
	}

	public static IAction parseDeepLink(String data)
	{
		Log.w("T", "Schema link check: %s", data);
		IAction action = null;
		if (data != null && (data.startsWith(AppConfig.APP_SCHEMA) || data.startsWith("https://shop")))
		{
			try
			{
				Uri           uri            = Uri.parse(data);
				HashMap<String, Object> searchParams = new HashMap<String, Object>();
				for (String nam : uri.getQueryParameterNames())
					searchParams.put(nam, uri.getQueryParameter(nam));

				String page = (String) searchParams.get("page");
				searchParams.remove("page");

				String callerSid = (String) searchParams.get("caller_sid");
				if (callerSid != null) {
					searchParams.remove("caller_sid");
					searchParams.put("caller_sid", callerSid);
				}

				if (page != null)
				{
					SpecialPage p = SpecialPage.from(page);
					ActionPage  o = p != SpecialPage.INCORRECT ? new ActionPageSpecial(p) : null;
					if (o == null)
					{
						try
						{
							o = new ActionPage(Integer.parseInt(page));
						}
						catch (Exception e)
						{
							Log.ex("Not a number in deep link", e);
						}
					}
					if (o != null)
					{

						Log.w("T", "Schema link check: %s p %s", data, page);
						o.addParams(searchParams);
						// For search results the category id is also copied into a filter
						// parameter for every list-type module, next to the plain category_id
						// entry.
						if (page.equals("search_results") && searchParams.get("category_id") != null)
							o.addModuleParam("fq[category_id]", (String) searchParams.get("category_id"), ModuleType.listTypes());
						action = o;
					}
				}
			}
			catch (Exception e)
			{
				Log.exs(e);
			}
		}
		return action;
	}

	public int getPageId()
	{
		return pageId;
	}

	NavigationRequest setPageId(int pageId)
	{
		this.pageId = pageId;
		return this;
	}

	public String getPageName() { return pageName; }

	public NavigationRequest setPageName(String pageName) { this.pageName = pageName; return this; }

	public HashMap<String, Object> getParams()
	{
		return params;
	}

	// The first call adopts the passed map itself as the store, so later addParam calls also
	// change the caller's map. After that, maps are merged, with incoming keys overwriting
	// existing ones, and a null map is ignored.
	public NavigationRequest setParams(HashMap<String, Object> params)
	{
		if(this.params == null) this.params = params;
		else if(params != null) this.params.putAll(params);

		return this;
	}

	public NavigationRequest set(String name, Object value)
	{
		if (params == null) params = new HashMap<>();
		params.put(name, value);

		return this;
	}

	public NavigationRequest setCaller(BaseModuleElement caller)
	{
		if (caller != null) {
			return addParam("caller", caller).addParam("caller_sid", caller.sid);
		}
		return this;
	}

	// Only an id string is known here, so "caller" is explicitly stored as null, replacing any
	// element set earlier, while caller_sid carries the id.
	public NavigationRequest setCaller(String caller)
	{
		if (caller != null) {
			return addParam("caller", null).addParam("caller_sid", caller);
		}
		return this;
	}

	public BaseViewFragment getFragment()
	{
		return fragment;
	}

	public Where<BasePageFragment> getSelectorPage()
	{
		return selectorPage;
	}

	public NavigationRequest setSelectorPage(Where<BasePageFragment> selectorPage)
	{
		this.selectorPage = selectorPage;
		return this;
	}

	public NavigationRequest setFragment(BaseViewFragment fragment)
	{
		this.fragment = fragment;
		return this;
	}

	public NavigationRequest addParam(String name, Object value)
	{
		if (params == null)
			params = new HashMap<>();
		params.put(name, value);
		return this;
	}

	// Posts this same instance, not a snapshot, so all setters belong before this call.
	public void go()
	{
		Event.Bus.post(InteractionListener.class).requestNavigation(this);
	}

	public Type getType()
	{
		return type;
	}
}
