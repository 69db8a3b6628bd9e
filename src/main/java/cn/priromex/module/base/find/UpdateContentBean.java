/*
 * Declares an empty class with no fields and no methods.
 */
package cn.priromex.module.base.find;

public class UpdateContentBean {
}
