/* Stand-in for EasyFloat (not the real library): floating views kept by tag, shown as the calls ask; no window overlay is drawn. */
package com.lzf.easyfloat.enums;

public enum ShowPattern { CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME }
