package com.fenralia.app.newsmodule.activity.microlive;

/** Marks a live page part whose list can be sorted (the page then shows its order button). */
public interface IMicroLiveX {
}
