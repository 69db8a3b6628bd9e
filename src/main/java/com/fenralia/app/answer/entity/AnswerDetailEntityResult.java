/*
 * Binds DataResultModel's payload type to an ArrayList of AnswerDetailEntity.
 */
package com.fenralia.app.answer.entity;

import java.util.ArrayList;

public class AnswerDetailEntityResult extends DataResultModel<ArrayList<AnswerDetailEntity>>{
}
