/*
 * Empty class with no fields or methods.
 */
package com.galvedex.news.core.push;

public class UrlResult {

}
