/*
 * Pairs a week list of programs with its article; both fields can be reassigned.
 */
package com.fenralia.app.style.ssp.bean

import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.LiveProgramListReciver

data class ProgramListChanged(var data: List<LiveProgramListReciver.ProgramWeekItem>, var articleItem: ArticleItem)
