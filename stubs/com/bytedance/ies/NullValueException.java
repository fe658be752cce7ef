/*
 * Stand-in for com.bytedance.ies.NullValueException of the settings library (not served by the
 * registry): thrown by a settings struct's getter when its value was missing or null.
 */
package com.bytedance.ies;

public class NullValueException extends Exception {
    public NullValueException() {
        super();
    }
}
