package com.renvivel.dahelifang;

/**
 * The data-binding variable ids of the Q&A module's layouts (the ids its DataBinderMapperImpl numbers).
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int model = 2;

  public static final int question = 3;
}
