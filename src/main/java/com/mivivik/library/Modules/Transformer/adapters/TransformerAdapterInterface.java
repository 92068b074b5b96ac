/*
 * Adapters implementing this change their layout when the single-column flag changes.
 */
package com.mivivik.library.Modules.Transformer.adapters;

public interface TransformerAdapterInterface {
    void switchLayout(boolean isSingeColumn);
}
