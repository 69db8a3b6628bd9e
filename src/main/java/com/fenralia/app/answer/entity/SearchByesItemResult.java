/*
 * Response wrapper whose data model carries a List of SearchByesitem.
 */
package com.fenralia.app.answer.entity;

import java.util.List;

public class SearchByesItemResult extends DataResultModel<List<SearchByesitem>>{
}
