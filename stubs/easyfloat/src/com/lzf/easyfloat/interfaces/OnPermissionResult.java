/* Stand-in for EasyFloat (not the real library): floating views kept by tag, shown as the calls ask; no window overlay is drawn. */
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
