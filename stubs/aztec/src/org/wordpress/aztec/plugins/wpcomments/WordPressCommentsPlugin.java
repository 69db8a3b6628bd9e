// Stand-in for WordPress Aztec (not the real library): the WordPressCommentsPlugin the editor adds; the stand-in's HTML keeps comments as they are.
package org.wordpress.aztec.plugins.wpcomments;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.plugins.IAztecPlugin;

public class WordPressCommentsPlugin implements IAztecPlugin {
    private final AztecText visualEditor;

    public WordPressCommentsPlugin(AztecText visualEditor) {
        this.visualEditor = visualEditor;
    }
}
