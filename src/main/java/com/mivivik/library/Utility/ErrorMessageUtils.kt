/*
 * Joins error texts from string resources, one per line.
 */
package com.mivivik.library.Utility

import com.inverce.mod.core.IM

object ErrorMessageUtils {
    fun appendErrorMsg(builder: StringBuilder, resLine: Int) {
        // Adds a newline only when text already exists, so nothing precedes the first message.
        if (!Util.nullOrEmpty(builder.toString())) {
            builder.append("\n")
        }
        builder.append(IM.application().getString(resLine))
    }
}
