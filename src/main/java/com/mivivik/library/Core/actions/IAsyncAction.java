/*
 * Gives an action a timeout. beforeExecute schedules a runnable on the UI thread that runs after
 * timeout seconds (60 unless setAsyncTimeout changes it). If finishedExecution is not yet set, the
 * runnable sets it and passes the action to the wrapper's onPostExecute. The runnable holds both
 * objects weakly, so it does nothing once either has been collected.
 */
package com.mivivik.library.Core.actions;

import com.inverce.mod.core.IM;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class IAsyncAction extends IAction {

	int timeout = 60;
	private boolean finishedExecution = false;

	public IAsyncAction setAsyncTimeout (int seconds) {
		this.timeout = seconds;
		return this;
	}

	public void beforeExecute (ActionWrapper wrapper) {
		IM.onUi().schedule(new AsyncTimeoutRunnable(this, wrapper), timeout, TimeUnit.SECONDS);
	}
	private static class AsyncTimeoutRunnable implements Runnable {
		private final WeakReference<IAsyncAction> iAsyncAction;
		private final WeakReference<ActionWrapper> wrapper;

		public AsyncTimeoutRunnable (IAsyncAction iAsyncAction, ActionWrapper wrapper) {
			this.iAsyncAction = new WeakReference<IAsyncAction>(iAsyncAction);
			this.wrapper = new WeakReference<ActionWrapper>(wrapper);
		}

		@Override
		public void run () {
			if (wrapper.get() == null || iAsyncAction.get() == null) {
				return;
			}
			IAsyncAction action = iAsyncAction.get();
			ActionWrapper wrapper = this.wrapper.get();

			// The flag makes the timeout finish the action at most once.
			if (!action.finishedExecution) {
				action.finishedExecution = true;
				wrapper.onPostExecute(action, wrapper);
			}

		}
	}
}
