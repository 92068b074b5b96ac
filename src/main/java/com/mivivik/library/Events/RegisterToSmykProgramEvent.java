/*
 * Empty class with no fields or methods, so its type alone is the message.
 */
package com.mivivik.library.Events;

public class RegisterToSmykProgramEvent {
}
