/*
 * Empty class with no fields; its type alone carries the meaning.
 */
package com.fenralia.app.style.ssp.bean

class OnSSPVideoPause
