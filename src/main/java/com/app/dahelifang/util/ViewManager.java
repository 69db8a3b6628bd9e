/*
 * Static registries of screens. Two maps hold BaseActivity and BaseFragment instances keyed by
 * class name, and thereAre and exit query them. A separate set tracks plain names. An ordered list
 * of AppCompatActivity instances acts as a stack guarded by the class lock: push appends, pop
 * removes a given instance, and getNowActivity reads the newest. The maps and the name set are not
 * locked, unlike the list.
 */
package com.app.dahelifang.util;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Activity/Fragment 容器管理/缓存
 */
public class ViewManager {

	/**
	 * Keyed by class name, so a second instance of the same class replaces the first and only one
	 * per class is kept.
	 */
	private static Map<String, BaseActivity> activitys = new HashMap<String, BaseActivity>();
	private static Map<String, BaseFragment> fragments = new HashMap<String, BaseFragment>();
	//界面堆栈
	private static List<AppCompatActivity> activityStack = new ArrayList<>();
	
	/**
	 * 添加Activity
	 */
	public static void addActivity(BaseActivity act){
		activitys.put(act.getClass().getName(), act);
	}
	/**
	 * Independent of the maps. A duplicate add collapses into one entry, and removing an absent
	 * name does nothing.
	 */
	private static Set<String> activityNames=new HashSet<>();
	public static void addActivityName(String name){
		activityNames.add(name);
	}
	public static void removerActivityName(String name){
		activityNames.remove(name);
	}
	public static boolean hasActivityName(String name){
		return activityNames.contains(name);
	}

	public static void addFragment(BaseFragment fragment){
		fragments.put(fragment.getClass().getName(), fragment);
	}

	/**
	 * 添加AppCompatActivity到列表
	 */
	public static void push(AppCompatActivity activity) {
		// Appending at the end makes the last element the most recently pushed activity.
		synchronized (ViewManager.class) {
			activityStack.add(activity);
		}
	}

	/**
	 * 移除这个AppCompatActivity，在它之后进的留在原位
	 */
	public static void pop(AppCompatActivity activity) {
		// The size check runs outside the lock to skip locking when the list is empty, and is
		// repeated inside it. remove drops the first equal entry and keeps later ones in order.
		if (activityStack.size()>0) {
			synchronized (ViewManager.class) {
				if (activityStack.size()>0) {
					activityStack.remove(activity);
				}
			}
		}
	}

	/**
	 * Read without the lock.
	 */
	public static int activityCount(){
		return activityStack.size();
	}

	/**
	 * 获取最后访问的AppCompatActivity
	 */
	public static AppCompatActivity getNowActivity() {
		// Returns the newest activity still in the list, or null when the list is empty.
		if (activityStack.size()>0) {
			synchronized (ViewManager.class) {
				if (activityStack.size()>0) {
					return activityStack.get(activityStack.size() - 1);
				}
			}
		}
		return null;
	}

	/**
	 * 移除Activity
	 */
	public static void removerActivity(String cls){
		activitys.remove(cls);
	}

	public static void removerFragment(String cls){
		fragments.remove(cls);
	}

	/**
	 * True when either map holds a non-null entry under this class name.
	 */
	public static boolean thereAre(String cls){
		return activitys.get(cls) != null || fragments.get(cls) != null;
	}

	public static void exit(){
    	// Calls finish on every registered BaseActivity. An exception from one is logged and the
    	// loop moves on. The map entries themselves are left in place here.
    	Iterator<BaseActivity> it = activitys.values().iterator();
					
    	while (it.hasNext()){
    		try {
    			BaseActivity a = it.next();
    			a.finish();
			} catch (Exception e) {
				Util.printException(e);
		    }
    	}
	}
}
