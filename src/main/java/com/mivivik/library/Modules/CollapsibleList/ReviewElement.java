/*
 * A bind element for one review. parse runs the base parse, then binds author, photo, title, text
 * and date to their view ids while keeping each value in a field. It also stores the score for
 * ReviewAdapter.
 */
package com.mivivik.library.Modules.CollapsibleList;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewElement extends BindElement {

    String author;
    String photo;
    String title;
    String review;
    String date;
    double score;

    @Override
    public <T extends BaseModuleElement> T parse(JSONObject data) throws JSONException {
        T ret = super.parse(data);

        addText(R.id.l_author, author=data.optString("author"));
        addImage(R.id.l_image, photo=data.optString("author_photo"));
        addText(R.id.l_title, title=data.optString("review_title"));
        addText(R.id.l_description, review=data.optString("review"));
        addText(R.id.l_date_one, date=data.optString("submit_date"));
        // No view id is bound for the score here. optDouble gives NaN when review_score is missing
        // or not a number.
        score=data.optDouble("review_score");
        return ret;
    }
}
