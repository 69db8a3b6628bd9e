/*
 * Generic envelope for server responses: a boolean state, a message, an optional error with a code
 * and description, and a typed DataModel payload. haveMore reads the payload's paging information
 * to tell whether another page follows.
 */
package com.fenralia.app.answer.entity;

public class DataResultModel<T>  {

    public boolean state;
    public DataModel<T> data;
    public String message;
    public error error;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public DataModel<T> getData() {
        return data;
    }

    public void setData(DataModel<T> data) {
        this.data = data;
    }

    /**
     * Requires data to be non-null. It checks getPage first, then getPaging, and returns whether
     * the current page differs from the last page; with no paging information it returns false.
     */
    public boolean haveMore(){
        if (data.getPage()!=null) {

            return data.getPage().getCurrentPage()==data.getPage().getLastPage() ? false:true;
        }else if (data.getPaging()!=null){
            return data.getPaging().getCurrentPage()==data.getPaging().getLastPage() ? false:true;
        }
        return false;
    }



    //错误对象
    public static class error {
        public String code;
        public String description;
    }
 }
