// Stand-in for com.inverce.mod (Inverce-Mod integrations), which no registry serves: a recycler
// adapter with several view types; each registration is a predicate on the item, a binder and a
// view holder factory, and the first registration whose predicate accepts an item handles it.
package com.inverce.mod.integrations.support.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.inverce.mod.core.functional.IFunction;
import com.inverce.mod.core.functional.IPredicate;
import com.inverce.mod.integrations.support.annotations.IBind;
import com.inverce.mod.integrations.support.annotations.IBinder;
import com.inverce.mod.integrations.support.annotations.ICreateVH;

import java.util.ArrayList;
import java.util.List;

public class MultiRecyclerAdapter<ITEM> extends RecyclerAdapter<ITEM, RecyclerView.ViewHolder> {
    private final List<Registration<ITEM>> registrations = new ArrayList<>();

    public MultiRecyclerAdapter() {
    }

    /** @return the view type of this registration */
    @SuppressWarnings("unchecked")
    public <I extends ITEM, VH extends RecyclerView.ViewHolder> int register(IPredicate<ITEM> predicate, IBind<I, VH> bind, ICreateVH<VH> create) {
        registrations.add(new Registration<>(predicate,
                (holder, item, position) -> bind.onBindViewHolder((VH) holder, (I) item, position),
                create::onCreateViewHolder));
        return registrations.size() - 1;
    }

    /** The holder is made by create from the inflated layout. */
    @SuppressWarnings("unchecked")
    public <I extends ITEM, VH extends RecyclerView.ViewHolder> int register(IPredicate<ITEM> predicate, IBind<I, VH> bind, IFunction<android.view.View, VH> create, @LayoutRes int layout) {
        registrations.add(new Registration<>(predicate,
                (holder, item, position) -> bind.onBindViewHolder((VH) holder, (I) item, position),
                (parent, inflater) -> create.apply(inflater.inflate(layout, parent, false))));
        return registrations.size() - 1;
    }

    /** The holder binds itself (IBinder). */
    @SuppressWarnings("unchecked")
    public <I, VH extends RecyclerView.ViewHolder & IBinder<I>> int register(IPredicate<ITEM> predicate, IFunction<android.view.View, VH> create, @LayoutRes int layout) {
        registrations.add(new Registration<>(predicate,
                (holder, item, position) -> ((IBinder<I>) holder).onBindViewHolder((I) item, position),
                (parent, inflater) -> create.apply(inflater.inflate(layout, parent, false))));
        return registrations.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        ITEM item = getItem(position);
        for (int i = 0; i < registrations.size(); i++) {
            if (registrations.get(i).predicate.test(item)) return i;
        }
        throw new IllegalStateException("No view type registered for item at " + position + ": " + item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return registrations.get(viewType).create.onCreateViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ITEM item, int position) {
        registrations.get(holder.getItemViewType()).bind.onBindViewHolder(holder, item, position);
    }

    private static final class Registration<ITEM> {
        final IPredicate<ITEM> predicate;
        final IBind<Object, RecyclerView.ViewHolder> bind;
        final ICreateVH<RecyclerView.ViewHolder> create;

        Registration(IPredicate<ITEM> predicate, IBind<Object, RecyclerView.ViewHolder> bind, ICreateVH<RecyclerView.ViewHolder> create) {
            this.predicate = predicate;
            this.bind = bind;
            this.create = create;
        }
    }
}
