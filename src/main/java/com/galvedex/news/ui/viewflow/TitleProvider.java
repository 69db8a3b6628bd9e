package com.galvedex.news.ui.viewflow;

/**
 * An interface to be implemented if you want to provide titles along side
 * {@link ViewFlow}.
 */
public interface TitleProvider {
	/**
	 * Get the title for the current position.
	 */
	public abstract String getTitle(int position);
}
