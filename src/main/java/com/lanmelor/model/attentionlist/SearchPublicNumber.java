package com.lanmelor.model.attentionlist;

/** A page of accounts found by a search (data.meta, data.paging). */
public class SearchPublicNumber extends PublicNumberList {
}
