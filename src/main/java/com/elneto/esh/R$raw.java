/*
 * Holds seven ids under type byte 0x10, rising by one in name order from imgview_diamond at
 * 0x7f100000 to newworkorder at 0x7f100006.
 */
package com.elneto.esh;

public final class R$raw {
  public static final int imgview_diamond = 0x7f100000;

  public static final int imgview_heart = 0x7f100001;

  public static final int imgview_hexagon = 0x7f100002;

  public static final int imgview_octogon = 0x7f100003;

  public static final int imgview_pentagon = 0x7f100004;

  public static final int imgview_star = 0x7f100005;

  public static final int newworkorder = 0x7f100006;
}
