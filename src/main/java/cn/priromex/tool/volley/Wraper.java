package cn.priromex.tool.volley;

import java.util.List;

/** An answer whose "data" is a list. */
public interface Wraper<T> {
    List<T> getData();
}
