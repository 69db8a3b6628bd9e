/*
 * Envelope whose data is a flat list of SearchQuestionBean results.
 */
package com.fenralia.app.style.dahe.bean;

public class DHSearchQuestionBean extends DHResultBaseBean2<SearchQuestionBean> {

}
