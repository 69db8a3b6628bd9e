// Stand-in for WordPress Aztec (not the real library): the HiddenGutenbergPlugin the editor adds; the stand-in's HTML keeps comments as they are.
package org.wordpress.aztec.plugins.wpcomments;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.plugins.IAztecPlugin;

public class HiddenGutenbergPlugin implements IAztecPlugin {
    private final AztecText visualEditor;

    public HiddenGutenbergPlugin(AztecText visualEditor) {
        this.visualEditor = visualEditor;
    }
}
