// Stand-in for WordPress Aztec (not the real library): a media element's attributes, set and read by name.
package org.wordpress.aztec;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

public class AztecAttributes extends AttributesImpl {
    public AztecAttributes() {
    }

    public AztecAttributes(Attributes attributes) {
        super(attributes);
    }

    /** Sets the attribute, adding it when it is not there yet. */
    public void setValue(String key, String value) {
        int i = getIndex(key);
        if (i == -1) addAttribute("", key, key, "string", value);
        else setValue(i, value);
    }

    public void removeAttribute(String key) {
        int i = getIndex(key);
        if (i != -1) removeAttribute(i);
    }
}
