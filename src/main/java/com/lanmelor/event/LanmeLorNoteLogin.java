package com.lanmelor.event;

/** Posted (sticky) when the sign-in state changed, for the subscription pages to reload what they follow. */
public class LanmeLorNoteLogin {
}
