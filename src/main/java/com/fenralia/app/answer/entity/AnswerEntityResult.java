/*
 * Response wrapper whose data model carries a List of AnswerEntity feed items.
 */
package com.fenralia.app.answer.entity;

import java.util.List;

public class AnswerEntityResult extends DataResultModel<List<AnswerEntity>>{
}
