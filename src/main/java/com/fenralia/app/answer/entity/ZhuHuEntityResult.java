/*
 * Response wrapper whose data model carries a List of ZhiHuEntity items.
 */
package com.fenralia.app.answer.entity;

import java.util.List;

public class ZhuHuEntityResult extends DataResultModel<List<ZhiHuEntity>> {
}
