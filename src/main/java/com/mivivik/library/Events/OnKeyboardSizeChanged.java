package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface OnKeyboardSizeChanged extends Listener {

	/**
	 * @param height height of the soft keyboard now, 0 when hidden
	 * @param oldHeight height reported before
	 */
	void softInputSizeChanged(int height, int oldHeight);
}
