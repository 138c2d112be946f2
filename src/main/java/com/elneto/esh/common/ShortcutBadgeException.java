/*
 * Checked exception carrying a message, optionally wrapping the causing Exception.
 */
package com.elneto.esh.common;

public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception e) {
        super(message, e);
    }

}
