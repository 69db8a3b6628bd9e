package androidx.databinding;

/**
 * Stand-in for the data-binding compiler's output (not served): the mapper that DataBindingUtil loads by name.
 * It adds the program's module mappers that are in the build: the Q&A module's (com.renvivel.dahelifang), com.project.dahe's (the home tab) and the news module's
 * own (com.fenralia.app.newsmodule.DataBinderMapperImpl, with the mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvivel.dahelifang.DataBinderMapperImpl());
    addMapper(new com.fenralia.app.newsmodule.DataBinderMapperImpl());
    addMapper(new com.project.dahe.DaheDataBinderMapper());
  }
}
