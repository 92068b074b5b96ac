package com.mivivik.library.Custom.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.module.BaseModuleInfo;

/**
 * Item width rule for a RecyclerBaseElementAdapter. A rule answers a width in pixels, or null when
 * it does not apply; a rule made of several rules answers with the first one that applies.
 */
public class SetSizeWhen {
    interface Rule {
        Integer width(RecyclerBaseElementAdapter adapter, RecyclerView parent);
    }

    private final Rule rule;

    private SetSizeWhen(Rule rule) {
        this.rule = rule;
    }

    public SetSizeWhen(SetSizeWhen... rules) {
        this((adapter, parent) -> {
            for (SetSizeWhen r : rules) {
                Integer width = r.width(adapter, parent);
                if (width != null) return width;
            }
            return null;
        });
    }

    public Integer width(RecyclerBaseElementAdapter adapter, RecyclerView parent) {
        return rule.width(adapter, parent);
    }

    /** The given fraction of the screen width. */
    public static SetSizeWhen screenSize(float fraction) {
        return new SetSizeWhen((adapter, parent) -> (int) (parent.getResources().getDisplayMetrics().widthPixels * fraction));
    }

    /** The parent's width shared evenly by all items, so all of them are visible at once. */
    public static SetSizeWhen allVisible() {
        return new SetSizeWhen((adapter, parent) -> {
            int count = adapter.getItemCount();
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            return count == 0 || width <= 0 ? null : width / count;
        });
    }

    public static SetSizeWhen onTemplate(int templateId, SetSizeWhen then) {
        return new SetSizeWhen((adapter, parent) -> {
            BaseModuleInfo module = adapter.getInner().getModule();
            return module != null && module.isTemplateOneOf(templateId) ? then.width(adapter, parent) : null;
        });
    }

    public static SetSizeWhen elementsLess(int count, SetSizeWhen then) {
        return new SetSizeWhen((adapter, parent) -> adapter.getItemCount() < count ? then.width(adapter, parent) : null);
    }
}
