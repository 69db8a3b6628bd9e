package com.app.dahelifang.bean;

/**
 * An item of a staggered list (StaggedAdapter's items).
 */
public interface StaggedModel {
}
