// Stand-in for WordPress Aztec (not the real library): a text format a toolbar button applies.
package org.wordpress.aztec;

public interface ITextFormat {
}
