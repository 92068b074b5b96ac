package com.mivivik.library.Utility;

/**
 * Extends {@link com.inverce.mod.core.Log}
 * Use this class for logging messages/exceptions
 */
@Deprecated
public class Log extends com.inverce.mod.core.Log{
}
