package com.ralnenor.module_main;

/**
 * The data-binding variable ids of this module; the same ids as cn.priromex.BR and the module
 * mapper's InnerBrLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int author = 1;

  public static final int postModel = 2;

  public static final int vm = 3;
}
