package cn.priromex;

/**
 * This class contains all the databinding constants declared by the current module.
 */
public class BR {

  /**
   * Zero is reserved for the all-properties id, so real properties start at 1.
   */
  public static final int _all = 0;

  public static final int author = 1;

  public static final int postModel = 2;

  public static final int vm = 3;
}
