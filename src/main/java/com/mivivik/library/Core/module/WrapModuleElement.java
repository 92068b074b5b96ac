/*
 * Wraps any object, including null, in a BindElement. getData returns it unchanged, and setData
 * replaces it and returns this for chaining.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Core.adapters.bind.BindElement;

public class WrapModuleElement extends BindElement {
    Object data;
    public WrapModuleElement(Object data) {
        super();
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public WrapModuleElement setData(Object data) {
        this.data = data;
        return this;
    }
}
