package com.fenralia.datacollect.collect;

import java.util.Map;

/** What a page reports with its heartbeats while it is open: its name and its data. */
public interface IPageBeatDataProvider {
    Map<String, String> getPageBeatData();

    String getPageName();
}
