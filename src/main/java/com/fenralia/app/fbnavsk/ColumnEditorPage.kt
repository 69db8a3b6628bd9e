package com.fenralia.app.fbnavsk

/** The channel tabs being set up: the navigation page whose channel editor and tab row it fills. */
class ColumnEditorPage(val nav: SecondNav)
