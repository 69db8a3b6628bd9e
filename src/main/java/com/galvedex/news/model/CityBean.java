package com.galvedex.news.model;

import java.io.Serializable;

/**
 * A city.
 */
public class CityBean implements Serializable {
}
