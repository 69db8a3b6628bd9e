package com.youth.dgwbanner.indicator;

import com.youth.dgwbanner.config.IndicatorConfig;
import com.youth.dgwbanner.listener.OnPageChangeListener;

/** Stand-in for dgwbanner (not the real library): the renamed Banner 2.x fork, handed on to the served Banner 2.2.2. */
public interface Indicator extends com.youth.banner.indicator.Indicator, OnPageChangeListener {
    @Override
    IndicatorConfig getIndicatorConfig();
}
