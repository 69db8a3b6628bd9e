package com.youth.dgwbanner.listener;

/** Stand-in for dgwbanner (not the real library): the renamed Banner 2.x fork, handed on to the served Banner 2.2.2. */
public interface OnPageChangeListener extends com.youth.banner.listener.OnPageChangeListener {
}
