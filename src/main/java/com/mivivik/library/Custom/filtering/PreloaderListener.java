/*
 * Event listener contract for showing or hiding a loading indicator.
 */
package com.mivivik.library.Custom.filtering;

import com.inverce.mod.events.annotation.Listener;

public interface PreloaderListener extends Listener {

    void showPreloader(boolean visible);
}
