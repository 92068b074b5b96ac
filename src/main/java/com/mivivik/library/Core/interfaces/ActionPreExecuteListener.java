package com.mivivik.library.Core.interfaces;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.entity.CancellationToken;

/**
 * Called before the wrapped action runs; cancelling the token stops it.
 */
public interface ActionPreExecuteListener {

	void onPreExecute(IAction action, ActionWrapper wrapper, CancellationToken cancellationToken);
}
