/*
 * Declares the event payload that carries a chosen SearchByesitem.
 */
package com.fenralia.app.answer.entity


class OnChooseArticle(var item: SearchByesitem)
