/*
 * Joins both callbacks so one object can receive pre- and post-execute calls.
 */
package com.mivivik.library.Core.interfaces;

public interface ActionWrapListener extends ActionPreExecuteListener, ActionPostExecuteListener {
}
