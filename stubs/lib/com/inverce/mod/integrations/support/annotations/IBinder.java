// Stand-in for com.inverce.mod (Inverce-Mod integrations), which no registry serves: a view
// holder that binds its own item.
package com.inverce.mod.integrations.support.annotations;

public interface IBinder<T> {
    void onBindViewHolder(T item, int position);
}
