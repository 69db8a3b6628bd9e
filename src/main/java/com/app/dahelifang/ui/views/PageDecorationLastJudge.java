/*
 * Position checks for whether an item ends a page, a column or a row.
 */
package com.app.dahelifang.ui.views;

interface PageDecorationLastJudge {
    boolean isPageLast(int pos);

    /*是否为最后一列*/
    boolean isLastColumn(int pos);

    /*是否为最后一行*/
    boolean isLastRow(int pos);

}
