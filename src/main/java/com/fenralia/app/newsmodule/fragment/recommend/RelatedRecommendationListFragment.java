/*
 * An empty Fragment subclass with no views or behaviour of its own.
 */
package com.fenralia.app.newsmodule.fragment.recommend;

public class RelatedRecommendationListFragment extends androidx.fragment.app.Fragment {
}
