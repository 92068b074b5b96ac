package com.mivivik.library.Modules.SingleFrame;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.mivivik.library.Core.adapters.bind.BindType;
import com.mivivik.library.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The image grid of the single-frame module (template 1807), read from the module's CMS data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class MultiImageElementTest {

    /** Five entries: the first is the big image with its title, the other four fill the four slots of the two rows. */
    @Test
    public void fiveEntriesFillTheBigImageAndTheFourSlots() throws Exception {
        JSONArray data = new JSONArray();
        for (int i = 1; i <= 5; i++) data.put(new JSONObject().put("order", i).put("title", "Nowości " + i).put("image", "img" + i + ".png"));
        JSONArray bindings = new MultiImageElement().parse(new JSONObject().put("data", data)).export().getJSONArray("bind_data");

        Map<Integer, String> images = new HashMap<>(), texts = new HashMap<>();
        for (int i = 0; i < bindings.length(); i++) {
            JSONObject b = bindings.getJSONObject(i);
            (b.getInt("_2") == BindType.IMAGE.getType() ? images : texts).put(b.getInt("_1"), b.getString("_3"));
        }
        assertEquals("img1.png", images.get(R.id.l_image));
        assertEquals("img2.png", images.get(R.id.fc_f_image));
        assertEquals("img3.png", images.get(R.id.sc_f_image));
        assertEquals("img4.png", images.get(R.id.sc_s_image));
        assertEquals("img5.png", images.get(R.id.fc_s_image));
        assertEquals("Nowości 1", texts.get(R.id.l_title));
    }
}
