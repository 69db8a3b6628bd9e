/*
 * Response wrapper whose data model carries a List of AnswerListEntity replies.
 */
package com.fenralia.app.answer.entity;

import java.util.List;

public class AnswerListEntityResult extends DataResultModel<List<AnswerListEntity>>{
}
