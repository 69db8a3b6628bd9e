package com.fenralia.app.newsmodule.adaptor.video.vod

/** The small-video grid's cells: the video grid of the SSP program library (cover with rounded corners, title). */
typealias SmallVideoListAdapter = com.fenralia.app.style.ssp.listadpter.SspVideoGridAdapter
