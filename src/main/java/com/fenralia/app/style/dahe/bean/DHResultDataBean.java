package com.fenralia.app.style.dahe.bean;

import java.util.List;

/**
 * Paging block; pages count from 1, per the field comment.
 */
public class DHResultDataBean<T> {
    public int totalRecords;//#总记录数，即此次请求条件下总共有多少条记录
    public int currentPage;//#当前第几页，页码从1开始
    public int pageSize;//#每页记录数，即每页展示多少个对象
    public int pageCount;//#总共分多少页
    public int startRecord;//#当前页从哪里开始
    public String orderField;//#排序的字段
    public String orderDirection;//#排序的方向
    public boolean onlyOnePage;//#是否只有一页
    public boolean hasPreviousPage;//#是否有上一页
    public boolean hasNextPage;//#是否有下一页
    public List<T> pageRecords;//#查询记录列表
}
