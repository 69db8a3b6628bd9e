// Stand-in for WordPress Aztec (not the real library): the editor's format toolbar.
package org.wordpress.aztec.toolbar;

public interface IAztecToolbar {
    void toggleEditorMode();
}
