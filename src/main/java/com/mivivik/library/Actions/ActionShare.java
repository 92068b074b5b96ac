/*
 * Builds a plain-text share message and opens the system chooser. The share type comes from the
 * JSON "share_type" or from a ShareType. A product share reads the wrapper's element: a
 * ProductElement gets a web link built on the spot, while a ProductResponse gets a dynamic link
 * created asynchronously before the chooser opens. A loyalty share uses only resource links, and
 * other type ids do nothing.
 */
package com.mivivik.library.Actions;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.entity.ProductElement;
import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse;
import com.mivivik.library.Modules.News.NewsElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.systemcompat.dynamicLink.DynamicLinkCreator;
import com.mivivik.library.systemcompat.dynamicLink.DynamicLinkCreatorImpl;

import java.util.Locale;

import org.json.JSONObject;

public class ActionShare extends IAction {
    /**
     * optInt gives 0 when "share_type" is absent, so such JSON behaves as PRODUCT.
     */
    int shareType;

    public ActionShare(JSONObject json) {
        super(json);
        shareType = json.optInt("share_type");
    }

    public ActionShare(ShareType shareType) {
        super(19);
        // Stores the enum's id so both constructors feed the same int comparisons.
        this.shareType = shareType.id;
    }

    @Override
    protected void performAction(View view, ActionWrapper wrapper) {
        if (shareType == ShareType.PRODUCT.id) {
            shareProduct(view, wrapper);
        } else if (shareType == ShareType.LOYALTY.id) {
            shareProgram(view, wrapper);
        }
    }

    private void shareProduct(View view, ActionWrapper wrapper) {
        // instanceof already excludes null, and an element of any other class produces no share.
        if (wrapper.getElement() != null && wrapper.getElement() instanceof ProductElement) {

            ProductElement product = (ProductElement) wrapper.getElement();

            String productId = product.sid;
            // A null title becomes "" so the lower-casing and slug building below never see null.
            String productName = product.title != null ? product.title : "";

            Resources res = Tools.getContext().getResources();
            // The slug is lower-cased, passed through Util.deAccent, has "ł" replaced by "l", and
            // has each run of whitespace or non-word characters collapsed to one "-". The regex
            // turns "red mug!" into "red-mug-", giving ".../red-mug-,42,p?utm_source=..." for sid
            // 42.
            String productLink = "http://www.example.com/" + Util.deAccent(productName.toLowerCase()).replace("ł", "l").replaceAll("(\\s|\\W){1,}", "-") + "," + productId + ",p?utm_source=app&utm_medium=share&utm_content=produkt";
            String appLink = res.getString(R.string.app_url) + "produkt";

            // The product share text is formatted with three arguments: the name, the web link and
            // the app link.
            String shareBody = res.getString(R.string.share_body_product, productName, productLink, appLink);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.share_title));
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            Tools.getContext().startActivity(Intent.createChooser(intent, res.getString(R.string.share_text)));
        } else if (wrapper.getElement() != null && wrapper.getElement() instanceof ProductResponse) {

            ProductResponse product = (ProductResponse) wrapper.getElement();

            // The SKU serves as the product id in the dynamic link.
            String productId = product.getProductSku();
            String productName = product.getTitle();
            String productImage = product.getImageBig();
            productName = product.getTitle();
            // An effectively final copy so the lambda below can capture the name.
            String finalProductName = productName;

            Resources res = Tools.getContext().getResources();

            DynamicLinkCreator creator = new DynamicLinkCreatorImpl();

            DynamicLinkCreator.LinkTo.Product linkTo = new DynamicLinkCreator.LinkTo
                    .Product(productId, productName, productImage);

            // The chooser opens only once the link callback fires. This body passes two format
            // arguments, the name and the generated link, with no separate app link.
            creator.create(linkTo, url -> {
                String shareBody = res.getString(R.string.share_body_product, finalProductName, url.toString());

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.share_title));
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                Tools.getContext().startActivity(Intent.createChooser(intent, res.getString(R.string.share_text)));
            });

        }
    }

    private String generateTitleToShare(String oryginalTitle) {
        return oryginalTitle.replaceAll("[^a-zA-Z0-9]", "")
                .replaceAll(" ", "-")
                .toLowerCase(Locale.ROOT);
    }

    private void shareProgram(View view, ActionWrapper wrapper) {
        Resources res = Tools.getContext().getResources();
        // The loyalty text combines the promo web URL resource and the app URL with "lista".
        String appLoyalty = res.getString(R.string.app_url) + "lista";
        String wwwLoyal = res.getString(R.string.app_url_promo);
        String shareBody = res.getString(R.string.share_body_promo, wwwLoyal, appLoyalty);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.share_title_promo));
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Tools.getContext().startActivity(Intent.createChooser(intent, res.getString(R.string.share_text)));
    }

    private void shareNews(View view, ActionWrapper wrapper) {
        Resources res = Tools.getContext().getResources();
        NewsElement news = Page.param(NewsElement.class, "caller");

        if (news == null) return;
        String appLink = res.getString(R.string.app_url) + "wydarzenie";
        String wwwLink = "http://example.com";
        String shareBody = res.getString(R.string.share_body_news, news.getName(), wwwLink, appLink);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.share_title_news, news.getName()));
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        Tools.getContext().startActivity(Intent.createChooser(intent, res.getString(R.string.share_text)));
    }


    /**
     * Each id is the integer expected in the JSON "share_type" key.
     */
    public enum ShareType {
        PRODUCT(0),
        CLIP_LIST(1),
        LOYALTY(2);

        public final int id;

        ShareType(int id) {
            this.id = id;
        }
    }

    public static final String CLIPBOARD = "clipBoard";
    public static final String BOOK_ELEMENT  = "bookcaseElement" ;

}
