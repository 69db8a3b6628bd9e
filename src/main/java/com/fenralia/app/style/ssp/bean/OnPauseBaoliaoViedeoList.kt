package com.fenralia.app.style.ssp.bean

/**
 * 关闭曝料视频列表视频播放
 */
class OnPauseBaoliaoViedeoList
