package com.fenralia.app.newsmodule.fragment;

/** Marks a content fragment that lays itself out under the bar (the host adds no top padding). */
public interface NoPaddingTopFragment {
}
