package com.fenralia.app.answer.entity

import com.fenralia.app.newsmodule.model.SearchByesitem

/**
 * Event payload that carries the single search item the user picked.
 */
class OnChooseArticle(var item: SearchByesitem)
