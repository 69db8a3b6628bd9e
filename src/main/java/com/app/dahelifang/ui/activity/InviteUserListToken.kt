/*
 * Gson TypeToken that captures List<InviteUserBean?> so JSON arrays deserialize into invite-user
 * lists.
 */
package com.app.dahelifang.ui.activity

import com.app.dahelifang.bean.InviteUserBean
import com.google.gson.reflect.TypeToken

class InviteUserListToken : TypeToken<List<InviteUserBean?>?>() {
}
