package com.app.dahelifang.util;

/**
 * A piece of code handed to another part to run later, with the value that part has at hand.
 */
public interface CodeSnippet {
    void code(Object obj);
}
