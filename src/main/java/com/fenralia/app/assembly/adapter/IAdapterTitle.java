package com.fenralia.app.assembly.adapter;

/** An entry that gives a pager page its title (a channel in the channel tabs). */
public interface IAdapterTitle {
    String getTitle();
}
