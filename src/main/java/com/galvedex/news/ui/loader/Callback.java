/*
 * Single-method hook that AddFavoriteLoader calls as cleanData(1) after state 1.
 */
package com.galvedex.news.ui.loader;

public  interface Callback{
	public abstract void cleanData(int loadstyle);
	
}
