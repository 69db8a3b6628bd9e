/*
 * Declares the event payload that carries a list of TopicBean values.
 */
package com.fenralia.app.answer.entity

class OnChooseTopic(var data: ArrayList<TopicBean>)
