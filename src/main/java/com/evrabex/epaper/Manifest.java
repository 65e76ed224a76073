/*
 * Holds the app's C2D_MESSAGE permission string as a constant.
 */
package com.evrabex.epaper;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.currentcrime.epaper.permission.C2D_MESSAGE";
  }
}
