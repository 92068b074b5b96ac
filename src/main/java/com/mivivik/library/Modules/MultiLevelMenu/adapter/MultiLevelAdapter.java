/*
 * Renders the flattened menu tree as list rows. Element rows show a name, an optional icon,
 * indentation by depth and a disclosure arrow; other types use the separator layout. Parents
 * toggle their collapsed state on click. Leaves bind the element's action, or the module's action
 * when the element has none, through ActionBindHelper. Login state filters rows twice: setRoot
 * passes it to hideElement for the "newsletter" entry, and shouldAddElement drops login-only items
 * at every flatten.
 */
package com.mivivik.library.Modules.MultiLevelMenu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeAdapterBase;
import com.mivivik.library.Modules.MultiLevelMenu.adapter.tree.TreeHolder;
import com.mivivik.library.Modules.MultiLevelMenu.model.MultiElement;
import com.mivivik.library.Modules.MultiLevelMenu.model.Type;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.ExtensionsKt;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;

import java.lang.ref.WeakReference;

public class MultiLevelAdapter extends TreeAdapterBase<MultiElement> implements ActionBindHelper.EditActionWrapper {
    protected BaseModuleInfo module;
    /**
     * Held weakly so the adapter does not keep a destroyed fragment alive; fragment.get() can
     * therefore be null at bind time.
     */
    protected WeakReference<BaseModuleFragment> fragment;

    public MultiLevelAdapter(BaseModuleInfo module_, BaseModuleFragment moduleFragment) {
        module = module_;
        fragment = new WeakReference<>(moduleFragment);
    }

    @Override
    public TreeAdapterBase setRoot(MultiElement root) {
        // Must come before super.setRoot, because that call flattens the tree through
        // notifyDataSetChanged.
        ExtensionsKt.hideElement(root, "newsletter", User.getInstance().isLoggedIn());
        return super.setRoot(root);
    }



    @Override
    protected boolean shouldAddElement(MultiElement element) {
        // Checked on every flatten, so a login change shows after the next notifyDataSetChanged.
        // Because an element that is not added is never descended into, its whole subtree
        // disappears with it.
        return super.shouldAddElement(element) && (!element.needLogin || Tools.getUser().isLoggedIn());
    }

    @Override
    public TreeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is a Type ordinal from getItemViewType. Case 1 must match Type.Element, since
        // onBindViewHolder casts holders of that type to ElementHolder.
        switch (viewType) {
            case 1:
                return new ElementHolder(inflater.inflate(R.layout.module_multimenu_element, parent, false));
            default:
                return new SeparatorHolder(inflater.inflate(R.layout.module_multimenu_separator, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(TreeHolder holder_, final MultiElement el_, int position) {
        switch (el_.type) {
            case Element:
                ElementHolder holder = (ElementHolder) holder_;
                final MultiElement el = el_;

                View.OnClickListener o = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCollapsed(el);
                    }
                };

                // The literal text "null" counts as no icon, and the element itself is cleared.
                if (el.icon != null && el.icon.equals("null")) {
                    el.icon = null;
                }
                holder.name.setText(el.name);
                int padding = Screen.dpToPx(12.0F);
                // Indentation is 12 dp plus 24 dp per level: an element of depth 2 gets 12 + 48 =
                // 60 dp, converted to pixels.
                holder.view.setPadding(padding + padding * 2 * el.depth(), 0, 0, 0);

                // When there is no icon the drawable is cleared, so a recycled row does not keep
                // the previous element's image.
                if(UI.visible(holder.icon, !Util.nullOrEmpty(el.icon), true)) {
                    loadImage(holder.icon, el.icon);
                } else {
                    holder.icon.setImageDrawable(null);
                }

                // Leaves always get the inactive arrow. Parents get the active arrow only while
                // expanded, and isCollapsed also counts hidden as collapsed.
                if (el.getChildren().size() > 0) {
                    if (el.isCollapsed()) {
                        holder.toggle.setImageResource(R.drawable.multi_disclosure_inactive);
                    } else {
                        holder.toggle.setImageResource(R.drawable.multi_disclosure_active);
                    }
                } else {
                    holder.toggle.setImageResource(R.drawable.multi_disclosure_inactive);
                }

                // getItem returns null past the end, so the tint shows unless the next row is a
                // separator, including on the last row.
                MultiElement nextEl = getItem(position + 1);
                UI.visible(holder.tint, (nextEl != null && nextEl.type != Type.Separator) || nextEl == null, false);

                // Listeners are set or cleared in both branches because recycled rows move between
                // parent and leaf elements.
                if (el.getChildren().size() > 0) {
                    holder.name.setOnClickListener(o);
                    holder.toggle.setOnClickListener(o);
                    holder.icon.setOnClickListener(o);
                    holder.view.setOnClickListener(null);
                } else {
                    holder.toggle.setOnClickListener(null);
                    holder.toggle.setClickable(false);
                    holder.icon.setOnClickListener(null);
                    holder.icon.setClickable(false);
                    // The element's own action takes precedence over the module-wide one.
                    IAction action = Util.firstNonNull(new IAction[]{el.action, module.action});
                    ActionBindHelper.create()
                            .setWrapData(module, fragment.get(), el)
                            .withRoot(holder.view)
                            .bind(action, holder.view, this)
                            .bind(action, holder.name, this)
                    ;
                }
                break;
            default:
        }
    }

    @Override
    public int getItemViewType(int position) {
        MultiElement el = getItem(position);
        if (el != null) {
            // Android requires this to be below getViewTypeCount, so every Type ordinal in use
            // must be 0 or 1.
            return el.type.ordinal();
        } else {
            throw new IllegalStateException("There is no element at position: "+position);
        }
    }

    protected void loadImage(ImageView iw, String img) {
        String img2 = RestEx2.makeUrl(img);
        Glide.with(IM.context()).load(img2).into(iw);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public ActionWrapper edit(ActionWrapper wrapper) {
        // Passes the wrapper through unchanged; subclasses can override this to adjust it.
        return wrapper;
    }

    private class ElementHolder extends TreeHolder {
        private final TextView name;
        private final ImageView toggle;
        private final ImageView icon;
        private final View tint;

        public ElementHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.mod_multi_name);
            toggle = (ImageView) view.findViewById(R.id.mod_multi_icon_right);
            icon = (ImageView) view.findViewById(R.id.mod_multi_icon);
            tint = view.findViewById(R.id.mod_multi_tint);
        }
    }

    private class SeparatorHolder extends TreeHolder {

        public SeparatorHolder(View view) {
            super(view);
        }
    }
}
