/*
 * Describes the picture module: its fragment class, its header, the elements built from JSON, and
 * the three templates registered for ModuleType.Picture. importFromJson may add one element from a
 * top-level picture value. importDataFromJson adds one PictureElement for each visible product.
 * For template 2602, the elements are then folded into a single two-image element.
 */
package com.mivivik.library.Modules.Picture;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ModuleHeader;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureModule extends ListModuleInfoBase {

    public ModuleHeader header;

    public PictureModule() {
        super(ModuleType.Picture);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return PictureFragment.class;
    }

    @Override
    public void importFromJson(JSONObject obj) throws JSONException {
        super.importFromJson(obj);

        // A top-level picture becomes an element whose l_image shows that picture and carries the
        // module's action.
        if (obj.has("picture")) {
            BindElement picture = new BindElement()
                    .addImage(R.id.l_image, obj.optString("picture"))
                    .addAction(R.id.l_image, action);
            elements.add(picture);
        }

        // header is always created, even when header and subheader are absent; PictureFragment
        // draws it only for template 2603.
        header = new ModuleHeader(Json.optString(obj, "header"), Json.optString(obj, "subheader"), "", null);
    }

    @Override
    public void importDataFromJson(JSONObject obj) throws JSONException {
        super.importDataFromJson(obj);
        for (JSONObject p : Json.iterate(Json.optArray(obj, "data", "products"))) {
            // Products rejected by Schema.isModuleVisible are skipped; the check receives the
            // product's JSON text.
            if (!Schema.isModuleVisible(p.toString())) {
                continue;
            }

            elements.add(new PictureElement().parse(p));
        }

        // Sorting happens before the 2602 merge, so the two images used are the first two in sort
        // order.
        Collections.sort(elements);

        if (isTemplateOneOf(2602)) {
            BindElement adapter = new BindElement();
            int[] images = {R.id.l_image, R.id.l_image2};

            // At most two elements are merged. With three products only the first two are used;
            // with one product only l_image is filled. All originals are dropped by the clear
            // below.
            for (int i = 0; i < Math.min(2, elements.size()); i++) {
                PictureElement picture = (PictureElement) elements.get(i);

                adapter.addAction(images[i], picture.action);
                adapter.addImage(images[i], picture.picture);
            }

            elements.clear();
            elements.add(adapter);
        }
    }

    static {

        // Each template id is tied to a layout and an adapter: 2601 and 2603 share
        // template_picture_1 and PictureBindAdapter, while 2602 uses template_picture_2 with the
        // plain BindAdapterBase.
        TemplateRegisterHelper.onModule(ModuleType.Picture)
                .register(2601, 100, R.layout.template_picture_1, PictureBindAdapter.class)
                .register(2602, 200, R.layout.template_picture_2, BindAdapterBase.class)
                .register(2603, 100, R.layout.template_picture_1, PictureBindAdapter.class)
        ;
    }
}
