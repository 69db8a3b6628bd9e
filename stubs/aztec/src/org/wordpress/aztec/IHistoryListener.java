// Stand-in for WordPress Aztec (not the real library): the editor's undo/redo listener.
package org.wordpress.aztec;

public interface IHistoryListener {
    void onRedoEnabled();

    void onUndoEnabled();

    void onUndo();

    void onRedo();
}
