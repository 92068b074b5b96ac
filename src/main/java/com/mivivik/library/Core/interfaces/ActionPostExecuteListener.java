/*
 * Receives an action together with its ActionWrapper; the post-execute counterpart of
 * ActionPreExecuteListener.
 */
package com.mivivik.library.Core.interfaces;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;

public interface ActionPostExecuteListener {

	void onPostExecute(IAction action, ActionWrapper wrapper);
}
