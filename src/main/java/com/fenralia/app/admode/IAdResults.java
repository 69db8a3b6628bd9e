package com.fenralia.app.admode;

import java.util.List;

/**
 * An answer of an ad server: the ads it gives.
 */
public interface IAdResults {
    List<? extends IAdResultItem> getAdResults();
}
