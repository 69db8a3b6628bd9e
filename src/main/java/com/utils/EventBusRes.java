package com.utils;

/**
 * The event posted when a page of the news module has finished, so the pages that host it can follow.
 */
public class EventBusRes {
}
