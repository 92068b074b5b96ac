/*
 * Describes the form module. When the class is first initialized, it registers five form view
 * templates with the template registry. At run time it points the module system at FormFragment
 * and creates a new BindElement on each JSON import.
 */
package com.mivivik.library.Modules.Form;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FormModule extends BaseModuleInfo {
    static {
        // Runs once per class load. It binds view-type ids 2201 to 2205 and their template names
        // to layouts, all rendered through BindAdapterBase.
        TemplateRegisterHelper
                .onModule(ModuleType.Form)
                .withAdapter(BindAdapterBase.class)
                .registerVC(2201, "form_login", R.layout.template_form_1_login)
                .registerVC(2202, "form_register", R.layout.template_form_2_register)
                .registerVC(2203, "form_contact", R.layout.template_form_3_contact)
                .registerVC(2204, "form_remind", R.layout.template_form_4_remind)
                .registerVC(2205, "form_review", R.layout.template_form_5_review_take2)
        ;

    }
    /**
     * Null until importFromJson has run.
     */
    BaseModuleElement element;

    public BaseModuleElement getElement() {
        return element;
    }

    public FormModule() {
        super(ModuleType.Form);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return FormFragment.class;
    }

    @Override
    public void importFromJson(JSONObject object) throws JSONException {
        super.importFromJson(object);
        // Only the superclass reads the JSON; each import replaces the element with a new
        // BindElement built without any data from object.
        element = new BindElement();
    }
}
