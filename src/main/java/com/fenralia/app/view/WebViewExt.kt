/*
 * Declares one top-level string constant, WebViewVideoPlayEvent, for use anywhere in the app.
 */
package com.fenralia.app.view

const val WebViewVideoPlayEvent = "WebViewVideoPlay"
