package com.fenralia.app.model.activity;

/**
 * The back-titled base of the screens that are not article pages (a profile, the lists of one's own), as
 * BaseBackActivity has them.
 */
public abstract class BaseBackActivity4NoDetail extends BaseBackActivity {
}
