/*
 * Holds integer ids for component layout types. When the class is initialised, it logs each public
 * field's name and value under the tag CP.
 */
package com.fenralia.app.model.component;

import android.util.Log;

import java.lang.reflect.Field;

public class ComponentType {

    public static final int ScrollbroadcastStyle = 99999;
    public static final int TongLanHengFu = 99998;
    public static final int TongLanStyle = 99997;
    public static final int CatalogEssenceListStyle = 99996;
    public static final int SliceLine = 99995;
    public static final int AloneTitle = 99994;
    public static final int Equalbanner = 99993;
    public static final int Groupingpalace = 99992;
    public static final int gongge = 99991;
    public static final int Scrollbroadcast = 999910;
    public static final int TABLE_NAV_GRID = 999911;
    public static final int TABLE_NAV_EQUALS = 999912;
    public static final int SMALL_VIDEO_TABLE = 999913;

    public static final int Type16 = 999916;
    public static final int Type17 = 999917;

    public static final int Type19 = 999919;
    public static final int Type20 = 999920;
    public static final int Type21 = 999921;
    public static final int Type22 = 999922;
    public static final int Type23 = 999923;
    public static final int Type24 = 999924;
    public static final int Type25 = 999925;
    public static final int Type26 = 999926;
    public static final int Type27 = 999927;
    public static final int Type28 = 999928;

    public static final int Type29 = 999929;
    public static final int Type30 = 999930;
    public static final int Type31 = 999931;
    public static final int Type32 = 999932;
    public static final int Type33 = 999933;

    public static final int TABLE_NAV_RALNENOR_NUMBER = 1000001;
    public static final int CatalogEssenceGridStyle = 1000008;

    public static final int FenraLiaXinWen14 = 14;
    public static final int FenraLiaXinWen15 = 15;

    /**
     * Counted by reflection at runtime, so the count includes this field itself; with the 35
     * fields declared here it equals 33.
     */
    public static final int ComponetLength = ComponentType.class.getDeclaredFields().length-2;

    static {
        // Runs once at class initialisation; reading one of the constant ints elsewhere does not
        // initialise the class, but reading ComponetLength, which is not a constant expression,
        // does.
        Field[]  files=ComponentType.class.getFields();
        for (Field field:files
             ) {
            field.setAccessible(true);
            try {

                // The argument to getInt is ignored for static fields; each field is read as an
                // int, so one line logged is gongge:99991.
                Log.w("CP",field.getName()+":"+field.getInt(ComponentType.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
