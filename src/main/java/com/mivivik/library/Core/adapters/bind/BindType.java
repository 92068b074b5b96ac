/*
 * Binding kinds with the integer codes stored under the "_2" JSON key. fromInt maps a code back
 * and returns TEXT for any unknown code.
 */
package com.mivivik.library.Core.adapters.bind;

public enum  BindType {
	TEXT(1),
	IMAGE(2),
	ACTION(3),
	VISIBILITY(4),
	BACKGROUND(5);

	public int getType() {
		return type;
	}

	public BindType setType(int type) {
		this.type = type;
		return this;
	}

	int type;

	BindType(int type) {
		this.type = type;
	}

	public static BindType fromInt(int i) {
		for (BindType type : values()) {
			if (type.type == i) {
				return type;
			}
		}
		return TEXT;
	}
}
