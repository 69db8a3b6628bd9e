package com.fenralia.app.model.adaptor;

import android.content.Context;

import com.fenralia.app.model.ModuleItem;

import java.util.List;

/** A list of module entries; subclasses draw the rows. */
public abstract class BaseModuleItemAdaptor extends BaseAdaptor<ModuleItem> {
    public BaseModuleItemAdaptor(List<ModuleItem> list, Context context) {
        super(context, list);
    }
}
