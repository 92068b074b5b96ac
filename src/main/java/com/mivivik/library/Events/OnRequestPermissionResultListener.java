/*
 * Listener told whether a requested permission was granted.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface OnRequestPermissionResultListener extends Listener {

	void onPermissionResult(boolean granted);
}
