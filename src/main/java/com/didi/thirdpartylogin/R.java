package com.didi.thirdpartylogin;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 0x7f1100c7;

    private string() {}
  }
}
