/*
 * Has no members; PoliticsListActivity.startActivity takes one as a parameter.
 */
package com.dralania.controller;

public class MyPoliticsListController {
}
