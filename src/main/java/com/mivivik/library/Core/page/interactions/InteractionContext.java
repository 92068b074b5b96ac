package com.mivivik.library.Core.page.interactions;

import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.BasePageFragment;

/**
 * What a {@link ModuleInteraction} hook sees: the module it acts on and the page that shows it.
 */
public class InteractionContext<Mod extends BaseModuleInfo> {
    private final BasePageFragment page;
    private final Mod module;

    public InteractionContext(BasePageFragment page, Mod module) {
        this.page = page;
        this.module = module;
    }

    public BasePageFragment page() {
        return page;
    }

    public Mod module() {
        return module;
    }
}
