package com.quabevan.ArtPixs;

/** Permissions required for the application. */
public final class Manifest {
  public static final class permission {
    /**
     * Compile-time constant, so its value is inlined into the classes that use it.
     */
    public static final String C2D_MESSAGE = "com.quabevan.ArtPixs.permission.C2D_MESSAGE";
  }
}
