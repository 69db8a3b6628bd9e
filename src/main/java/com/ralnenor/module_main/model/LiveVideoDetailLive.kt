package com.ralnenor.module_main.model

/**
 * An entry of LiveVideoDetailMeta.lives.
 */
class LiveVideoDetailLive

/**
 * An entry of LiveVideoDetailMeta.livesType3.
 */
class LiveVideoDetailLivesType3
