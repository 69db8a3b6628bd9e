/*
 * An empty class with no fields or methods.
 */
package com.fenralia.app.view;

public class WebViewVideoPlay {
}
