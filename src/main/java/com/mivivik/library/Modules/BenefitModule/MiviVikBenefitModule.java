/*
 * Describes the MiviVikBenefit module type, points it at the SmykBenefitsRegistered fragment, and
 * registers its template id when the class loads.
 */
package com.mivivik.library.Modules.BenefitModule;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Pages.CardBenefit.SmykBenefitsRegistered;

public class MiviVikBenefitModule extends BaseModuleInfo {
    public MiviVikBenefitModule() {
        super(ModuleType.MiviVikBenefit);
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return SmykBenefitsRegistered.class;
    }

    static {
        // Runs once at class load, and only template id 1 is registered, with no layout or adapter
        // given.
        TemplateRegisterHelper.onModule(ModuleType.MiviVikBenefit).register(1);
    }

}
