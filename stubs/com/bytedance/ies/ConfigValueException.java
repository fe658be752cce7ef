/*
 * Stand-in for the settings library's com.bytedance.ies.ConfigValueException (not served by the
 * registry): a server setting that is absent or can't be read.
 */
package com.bytedance.ies;

public class ConfigValueException extends Exception {
    public ConfigValueException(String message) {
        super(message);
    }
}
