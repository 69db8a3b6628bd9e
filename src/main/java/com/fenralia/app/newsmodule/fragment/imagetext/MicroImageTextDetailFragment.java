package com.fenralia.app.newsmodule.fragment.imagetext;

/** The live page's introduction tab: the article page's text (argument FROM_MICROLIVE true). */
public class MicroImageTextDetailFragment extends ImageTextDetailFragment {
}
