/*
 * Holds one id, 0x7f0f0000, at index 0 of type byte 0x0f.
 */
package com.elneto.esh;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;
}
