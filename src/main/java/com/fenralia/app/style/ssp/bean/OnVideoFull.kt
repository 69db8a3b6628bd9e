/*
 * Holds one mutable flag; the only constructor always overwrites the default true.
 */
package com.fenralia.app.style.ssp.bean

class OnVideoFull {
    var isFull: Boolean = true

    constructor(isFull: Boolean) {
        this.isFull = isFull
    }
}
