// Stand-in for Android-uix (not the real library): a dialog content whose view is the ViewBinding named as its type argument (inflated through its static inflate).
package me.shouheng.uix.widget.dialog.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ViewBindingDialogContent<VB extends ViewBinding> implements IDialogContent {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    public abstract void doCreateView(Context ctx);

    @SuppressWarnings("unchecked")
    @Override
    public View getView(Context ctx) {
        Type type = getClass().getGenericSuperclass();
        try {
            Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            binding = (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, LayoutInflater.from(ctx));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        doCreateView(ctx);
        return binding.getRoot();
    }
}
