/*
 * Adds the page's list of posts to CommunityPageEntity, starting empty.
 */
package com.ralnenor.module_community.net.entiy

class PostPageEntity : CommunityPageEntity() {
    var content: List<PostEntity> = ArrayList()
}
