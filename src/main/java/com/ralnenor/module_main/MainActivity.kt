package com.ralnenor.module_main

//是否需要显示开屏广告的标记
private var needShowMainAd = true
