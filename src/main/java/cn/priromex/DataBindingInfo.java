/*
 * Empty public class with only a no-argument constructor and no state.
 */
package cn.priromex;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
