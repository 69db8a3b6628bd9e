package com.ralnenor.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Walks module_main's data-binding layouts: each one inflates, carries the root tag its binding
 * reads, and DataBindingUtil (through the app's mapper) binds it with its BindingImpl, every view
 * field set (a missing id, a view of another type or a layout the mapper leaves out fails here).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  @Test
  public void eachLayoutInflatesAndBindsEveryView() throws Exception {
    // views that make their service on binding take the server address then, as the app does at its start
    cn.priromex.LocalServer.pointAppAtServer();
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    LayoutInflater inflater = LayoutInflater.from(context);
    int bound = 0;
    for (Field layout : R.layout.class.getFields()) {
      Class<?> impl;
      try {
        impl = Class.forName("com.ralnenor.module_main.databinding." + className(layout.getName()) + "BindingImpl");
      } catch (ClassNotFoundException notBound) {
        continue;
      }
      String name = layout.getName();
      View root = inflater.inflate(layout.getInt(null), new FrameLayout(context), false);
      assertEquals(name, "layout/" + name + "_0", root.getTag());
      ViewDataBinding binding = DataBindingUtil.bind(root);
      assertNotNull(name, binding);
      assertSame(name, impl, binding.getClass());
      binding.executePendingBindings();
      assertSame(name, root, binding.getRoot());
      for (Field f : impl.getSuperclass().getDeclaredFields()) {
        if (Modifier.isPublic(f.getModifiers())
            && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
          assertNotNull(name + "." + f.getName(), f.get(binding));
        }
      }
      bound++;
    }
    assertTrue("bound " + bound, bound >= 300);
  }

  private static String className(String layout) {
    StringBuilder b = new StringBuilder();
    for (String part : layout.split("_")) {
      b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    return b.toString();
  }
}
