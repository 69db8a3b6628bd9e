package cn.priromex.module.base;

import cn.priromex.module.me.FunctionIntroActivity;

/** 功能介绍, as the settings screen names it: the function introduction screen. */
public class Introduce1Activity extends FunctionIntroActivity {
}
