/* Stand-in for EasyFloat (not the real library): floating views kept by tag, shown as the calls ask; no window overlay is drawn. */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
