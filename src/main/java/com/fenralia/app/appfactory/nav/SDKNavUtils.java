/*
 * Picks the child fragment for a CatalogItem by its catalog type and creates it by class name
 * through Fragment.instantiate. Type "34" yields a live-room list fragment. Type "48" yields an
 * answer list that gets an icon string in its arguments. A null catalog or any other type returns
 * null.
 */
package com.fenralia.app.appfactory.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.user.net.AppfacUserSDK;

public class SDKNavUtils {

    /**
     * The class is loaded by name at runtime, so case "48" needs it present in the app; unlike
     * case "34", a failure there is not caught.
     */
    final static String AnswerFragment = "com.fenralia.app.answer.fragment.AnswerFragmentForList";

    static boolean initialize_uar = false;
    static boolean initialize_gx_map = false;

    public static Fragment getFragment(CatalogItem catalog, Context context) {

        if (catalog != null){
            switch (catalog.getCatalog_type()) {
                case "34":
                    try {
                        // Uses the SDK's application as the context, not the passed one; an
                        // instantiation failure is logged and becomes null.
                        return Fragment.instantiate(AppfacUserSDK.application, "com.fenralia.app.live.component.fragment.liveroom.HqyLiveRoomListFragment");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                case "48": {
                    Bundle bundle = null;
                        bundle = new Bundle();
                        // getNavigate() is checked for null before it is dereferenced; a null
                        // navigate puts no icon in the bundle.
                        if (catalog.getNavigate()!=null && catalog.getNavigate().getIs_second_navigate()==1){
                            if (catalog.getNavigate().getCategoryChildren()!=null){
                                for (int i=0;i<catalog.getNavigate().getCategoryChildren().size();i++){
                                    if ("48".equals(catalog.getNavigate().getCategoryChildren().get(i).category)){
                                        // Intent.ACTION_ATTACH_DATA serves here only as the key
                                        // string.
                                        bundle.putString(Intent.ACTION_ATTACH_DATA,catalog.getNavigate().getCategoryChildren().get(i).getNavigate().getQuestion_answer_icon());
                                        break;
                                    }
                                }
                            }
                        }else if (catalog.getNavigate()!=null) {
                            bundle.putString(Intent.ACTION_ATTACH_DATA,catalog.getNavigate().getQuestion_answer_icon());
                        }

                    return Fragment.instantiate(context, AnswerFragment, bundle);
                }

            }
        }

        return null;
    }

}
