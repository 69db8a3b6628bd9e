package com.fenralia.app.newsmodule.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The share row under an article. */
public class ShareComponent {
    /** Marks the method that handles a tap on an item of the share row. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface AdapterViewItemClicked {
    }
}
