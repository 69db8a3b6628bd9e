package cn.priromex.module.news;

/** The article screen's swipes (see the base class). */
public class MyOnGestureListener extends cn.priromex.module.base.MyOnGestureListener {
}
