package com.fenralia.app.model;

/**
 * The "paging" block of a CMS list answer.
 */
public class Paging {
    public int currentPage = 1;
    public int lastPage = 1;
}
