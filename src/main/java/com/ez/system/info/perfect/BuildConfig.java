package com.ez.system.info.perfect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
