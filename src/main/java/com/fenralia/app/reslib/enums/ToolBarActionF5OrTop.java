package com.fenralia.app.reslib.enums;

/**
 * A page that a top-bar control can refresh (f5) or scroll back to its top (gun).
 */
public interface ToolBarActionF5OrTop {
    void f5();

    void gun();
}
