// Stand-in for WordPress Aztec (not the real library): a plugin added to the editor.
package org.wordpress.aztec.plugins;

public interface IAztecPlugin {
}
