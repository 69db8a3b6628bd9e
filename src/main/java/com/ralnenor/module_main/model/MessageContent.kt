/*
 * Mutable holder pairing an optional MessageNews with three optional text fields.
 */
package com.ralnenor.module_main.model

class MessageContent(var new: MessageNews?,
                     var from_content: String?,
                     var parent_content: String?,
                     var c_id: String?)
