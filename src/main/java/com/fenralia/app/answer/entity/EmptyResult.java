/*
 * Response wrapper for calls whose payload type is String.
 */
package com.fenralia.app.answer.entity;

public class EmptyResult extends DataResultModel<String> {
}
