/*
 * Turns one event object from JSON into text fields, three timestamps and a list of Contact
 * objects, then registers the title, place name, image and the day and month of the start date
 * against layout view ids through the inherited addText and addImage. parse sets every field
 * before it calls bind, because bind reads title, placeName, image and startDate. compareTo orders
 * events by start timestamp and breaks ties by name.
 */
package com.mivivik.library.Modules.News;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsElement extends BindElement {

    String name;
    String title;
    String image;
    String placeName;

    Long startDate;
    String type;

    // address
    String town;
    String zipCode;
    String street;
    String houseNo;
    String description;

    Long creationDate;
    Long modificationDate;
    String status;
    String latitude;
    String longitude;
    List<Contact> contactList;


    /**
     * Missing keys fall back to an empty string, or to 0 for startDate, creationDate and
     * modificationDate. bind runs before super.parse, so the view values are registered before the
     * base class finishes parsing.
     */
    @Override
    public <T extends BaseModuleElement> T parse(JSONObject json) throws JSONException {
        name = json.optString("name", "");
        title = json.optString("title", "");
        image = json.optString("image", "");
        placeName = Json.optString(json, "placeName", "");

        startDate = json.optLong("startDate", 0L);
        type = json.optString("type", "");

        town = json.optString("town", "");
        zipCode = json.optString("zipCode", "");
        street = Json.optString(json, "street", "");
        houseNo = json.optString("houseNo", "");

        description = json.optString("description", "");
        creationDate = json.optLong("creationDate", 0L);
        modificationDate = json.optLong("modificationDate", 0L);

        status = json.optString("status", "");
        latitude = json.optString("latitude", "");
        longitude = json.optString("longitude", "");

        // A new list is made on every call, so parsing the same element twice replaces its
        // contacts instead of appending to them.
        contactList = new ArrayList<>();
        JSONArray contactsArray = json.optJSONArray("contacts");
        if(contactsArray != null) {
            for (int i = 0; i < contactsArray.length(); i++) {
                JSONObject obj = contactsArray.optJSONObject(i);
                // Entries in "contacts" that are not JSON objects are skipped, so contactList can
                // be shorter than the array.
                if(obj == null)
                    continue;

                Contact contact = new Contact();
                contact.setEmail(Json.optString(obj, "email", ""));
                contact.setName(Json.optString(obj, "name", ""));
                contact.setJob(Json.optString(obj, "job", ""));
                contact.setPhoneNumber(Json.optString(obj, "phone", ""));
                contact.setAddress(Json.optString(obj, "address", ""));
                contactList.add(contact);
            }
        }
        bind(json);
        return super.parse(json);
    }

    /**
     * Each call pairs a view id with a value. The day and month both come from startDate, which is
     * 0 when the JSON has no "startDate" key.
     */
    private void bind(JSONObject json) {
        addText(R.id.l_title, title);
        addText(R.id.l_address, placeName);
        addImage(R.id.l_image, image);

        addText(R.id.l_date_day, Tools.Time.getDayFromTimestamp(startDate));
        addText(R.id.l_date_month, Tools.Time.getMonthFromTimestamp(startDate));
    }


    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getType() {
        return type;
    }

    public String getTown() {
        return town;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getStreet() {
        return street;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getCreationDate() {
        return creationDate;
    }

    public Long getModificationDate() {
        return modificationDate;
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    /**
     * parse must have run on both elements, because startDate is dereferenced here. For example,
     * timestamps 1000 and 2000 are decided by Tools.MathEx.compare, while 1000 against 1000 falls
     * through to Util.comparePolish on name. Elements of any other type use the base ordering.
     */
    @Override
    public int compareTo(BaseModuleElement translatable) {
        if(translatable instanceof NewsElement)
        {
            // equals compares the Long values. == on two boxed Longs would compare object identity
            // and could treat equal timestamps as different.
            if(!startDate.equals((((NewsElement) translatable).startDate)))
                return Tools.MathEx.compare(startDate, ((NewsElement) translatable).startDate);

            return Util.comparePolish(name, ((NewsElement) translatable).name);
        }

        return super.compareTo(translatable);
    }
}
