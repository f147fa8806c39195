package com.welrora.gramin;

/** What the data-binding compiler writes for the app: no layout declares variables, so only _all. */
public class BR {
  public static final int _all = 0;
}
