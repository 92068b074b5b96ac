/*
 * Shows one event in full. The event comes from the fragment params under "caller", not from the
 * module's element list. onCreateView inflates the layout and keeps references to its views, and
 * onResume requests module data. loadModule then fills in the title, the HTML description and the
 * image, and uses SpanUtils to build a date-and-place block and a contact block. The whole view is
 * hidden when no element was passed.
 */
package com.mivivik.library.Modules.News.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Utility.fonts.SpanUtils;
import com.mivivik.library.Modules.News.Contact;
import com.mivivik.library.Modules.News.NewsElement;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Deprecated
public class NewsDetailsFragment extends BaseModuleFragment<NewsModule> {

    /**
     * These views are set in onCreateView and read in loadModule, so the view must exist before
     * loadModule runs.
     */
    ImageView image;
    TextView title;
    TextView description;
    TextView dateAndPlace;
    TextView contactData;
    ViewGroup mView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_news_details), container, false);
        title = (TextView) mView.findViewById(R.id.mod_news_title);
        description = (TextView) mView.findViewById(R.id.mod_news_details);
        image = (ImageView) mView.findViewById(R.id.mod_news_image);
        dateAndPlace = (TextView) mView.findViewById(R.id.mod_news_date_and_place);
        contactData = (TextView) mView.findViewById(R.id.mod_news_contact);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested again on every resume.
        fetchModuleData(true);
    }

    @Override
    public void loadModule(NewsModule module, Exception load_ex) {
        // The module argument does not supply the content. Everything shown comes from this
        // element.
        NewsElement element = params.get(NewsElement.class, "caller");
        UI.visible(mView, element != null, true);
        if(element != null) {
            title.setText(element.getTitle());
            // The description is treated as HTML markup, so tags in it become formatting instead
            // of literal text.
            description.setText(Html.fromHtml(element.getDescription()));

            String tmpUrl = RestEx2.makeUrl(element.getImage());
            // Same image chain as NewsSimpleAdapter.
            GlideApp.with(IM.context()).load(tmpUrl).placeholder(R.drawable.preloader).dontAnimate().error(R.drawable.preloader).into(image);

            //data i miejsce
            SpanUtils dateAndPlaceLayout = SpanUtils.on(dateAndPlace);

            // parse stores 0 when the key is missing, so a parsed element always reaches this
            // branch, and a 0 timestamp is formatted as the epoch moment.
            if(element.getStartDate() != null) {
                Date dateOfEvent = new Date(element.getStartDate());
                DateFormat dateDF = new SimpleDateFormat("d MMMM", Util.locale());
                DateFormat timeDF = new SimpleDateFormat("HH:mm", Util.locale());
                // The text is the day of the month and the full month name in Util.locale(), then
                // ", godz. " and a 24-hour time such as 18:30.
                dateAndPlaceLayout.boldText(dateDF.format(dateOfEvent) + ", godz. " + timeDF.format(dateOfEvent)).enter();
            }

            String placeName = element.getPlaceName();
            if(!Util.nullOrEmpty(placeName))
                dateAndPlaceLayout.boldText(placeName).enter();

            String city = element.getTown();
            // The street is added after ", " only when a town is present. A street with no town is
            // not shown.
            if(!Util.nullOrEmpty(city)) {
                dateAndPlaceLayout.boldText(city);
                String street = element.getStreet();
                if(!Util.nullOrEmpty(street)) dateAndPlaceLayout.boldText(",").space().boldText(street);
            }
            dateAndPlaceLayout.done();

            //kontakt
            List<Contact> contactArray = element.getContactList();
            // With no contacts, nothing is written to the contact view.
            if(contactArray != null && !contactArray.isEmpty()) {
                SpanUtils contactLayout = SpanUtils.on(contactData);
                contactLayout.boldText(R.string.contact_header).enter().done();
                // For each contact the order is name, job, address, phone and email. Empty values
                // are skipped, and the email becomes a clickable mailto link.
                for (Contact contact : contactArray) {
                    String contactName = contact.getName();
                    if(!Util.nullOrEmpty(contactName))
                        contactLayout.normalText(contactName).enter();

                    String contactJob = contact.getJob();
                    if(!Util.nullOrEmpty(contactJob))
                        contactLayout.normalText(contactJob).enter();

                    String contactAddress = contact.getAddress();
                    if(!Util.nullOrEmpty(contactAddress))
                        contactLayout.normalText(contactAddress).enter();

                    String contactPhone = contact.getPhoneNumber();
                    if(!Util.nullOrEmpty(contactPhone))
                        contactLayout.normalText(contactPhone).enter();

                    String contactEmail = contact.getEmail();
                    if(!Util.nullOrEmpty(contactEmail))
                        contactLayout.clickableTextUrl(contactEmail, "mailto:" + contactEmail, R.color.email_blue_text).enter();

                    // The extra enter() adds a blank line between contacts.
                    contactLayout.enter().done();
                }

            }
        }
    }

}
