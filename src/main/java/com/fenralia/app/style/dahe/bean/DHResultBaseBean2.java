/*
 * Same envelope as DHResultBaseBean, but data is a plain list with no paging.
 */
package com.fenralia.app.style.dahe.bean;

import java.util.List;

public class DHResultBaseBean2<T> {
    public int state;//状态
    public String message;//错误信息
    public List<T> data;
}
