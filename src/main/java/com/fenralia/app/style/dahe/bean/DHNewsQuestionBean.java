/*
 * Response envelope whose paged data holds DHNewsQuestionItem records.
 */
package com.fenralia.app.style.dahe.bean;

public class DHNewsQuestionBean extends DHResultBaseBean<DHNewsQuestionItem>{

}
