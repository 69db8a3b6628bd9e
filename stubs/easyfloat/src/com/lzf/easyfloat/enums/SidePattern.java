/* Stand-in for EasyFloat (not the real library): floating views kept by tag, shown as the calls ask; no window overlay is drawn. */
package com.lzf.easyfloat.enums;

public enum SidePattern { DEFAULT, LEFT, RIGHT, TOP, BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL }
