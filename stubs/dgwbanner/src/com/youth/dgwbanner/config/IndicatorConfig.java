package com.youth.dgwbanner.config;

/** Stand-in for dgwbanner (not the real library): the renamed Banner 2.x fork, handed on to the served Banner 2.2.2. */
public class IndicatorConfig extends com.youth.banner.config.IndicatorConfig {
}
