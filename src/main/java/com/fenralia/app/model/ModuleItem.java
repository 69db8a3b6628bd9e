package com.fenralia.app.model;

/** An entry of a module grid: its name and its icon (a drawable of the app). */
public class ModuleItem {
    public String name;
    public int imgNormalResId;
}
