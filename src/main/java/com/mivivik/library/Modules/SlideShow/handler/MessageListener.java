/*
 * Listener contract that hands an android.os.Message to handleMessage.
 */
package com.mivivik.library.Modules.SlideShow.handler;

import android.os.Message;

import com.inverce.mod.events.annotation.Listener;

public interface MessageListener extends Listener {
    void handleMessage(Message msg);
}
