/*
 * Gives each name a fixed int id: _all is 0, and the rest are numbered 1 to 7 in alphabetical
 * order.
 */
package com.zenlabex.luminous;

public class BR {
  public static final int _all = 0;

  public static final int constant = 1;

  public static final int constants = 2;

  public static final int handler = 3;

  public static final int notification = 4;

  public static final int product = 5;

  public static final int stats = 6;

  public static final int user = 7;
}
