/*
 * Base for listeners tied to one module info class: check accepts a fragment only when its module
 * is an instance of the class given to the constructor. The lifecycle and loading hooks each
 * receive an InteractionContext and do nothing here, so subclasses override only the ones they
 * need. SearchInteraction also requires a matching module id, and in onPreFetch it rewrites the
 * list module's JSON URL through the search action using the page's params.
 */
package com.mivivik.library.Core.page.interactions;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.inverce.mod.events.annotation.Listener;

public abstract class ModuleInteraction<Mod extends BaseModuleInfo> implements Listener {
    protected Class<Mod> clazz;

    public ModuleInteraction(Class<Mod> clazz) {
        this.clazz = clazz;
    }

    protected boolean check(BaseModuleFragment<?> fragment) {
        return clazz.isInstance(fragment.getModule());
    }

    protected void onCreateInteraction(InteractionContext<Mod> c) {}
    protected void onStartInteraction(InteractionContext<Mod> c) {}
    protected void onPauseInteraction(InteractionContext<Mod> c) {}
    protected void onResumeInteraction(InteractionContext<Mod> c) {}
    protected void onStopInteraction(InteractionContext<Mod> c) {}

    protected void onPreFetch(InteractionContext<Mod> c) {}
    protected void onPreLoadModule(InteractionContext<Mod> c) {}
    protected void onPostLoadModule(InteractionContext<Mod> c) {}

    public static class SearchInteraction extends ModuleInteraction<ListModuleInfoBase> {
        ActionSearch search;
        public SearchInteraction(ActionSearch search) {
            super(ListModuleInfoBase.class);
            this.search = search;
        }

        @Override
        public void onPreFetch(InteractionContext<ListModuleInfoBase> c) {
            super.onPreFetch(c);
            // Replaces the module's JSON URL in place with search.reParse applied to the current
            // URL and the page params.
            c.module().setJsonUrl(search.reParse(c.module().getJsonUrl(), c.page().params()));
        }

        @Override
        protected boolean check(BaseModuleFragment<?> fragment) {
            // The id test runs first, but the class test from super still applies, so a module
            // with the right id and a different info type is rejected.
            return fragment.getModule().getId() == search.getModuleId() && super.check(fragment);
        }
    }
}
