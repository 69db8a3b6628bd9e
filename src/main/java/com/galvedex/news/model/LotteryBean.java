package com.galvedex.news.model;

import java.io.Serializable;

/**
 * The outcome of a lucky draw.
 */
public class LotteryBean implements Serializable {
}
