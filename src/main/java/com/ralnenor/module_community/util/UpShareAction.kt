package com.ralnenor.module_community.util

/**
 * Private and empty, so calling it has no effect.
 */
private suspend fun upShareAction() {
    // Does nothing.
}
