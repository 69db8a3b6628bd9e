/*
 * Generic response envelope: state, message and a paged DHResultDataBean of T.
 */
package com.fenralia.app.style.dahe.bean;

public class DHResultBaseBean<T> {
    public int state;//状态
    public String message;//错误信息
    public DHResultDataBean<T> data;
}
