/*
 * Holds a subject's identifiers and names, all empty by default, and a favorited flag that starts
 * false.
 */
package com.ralnenor.module_community.net.entiy

class SubjectEntity {
    var uuid: String = ""
    var name: String = ""
    var displayName: String = ""
    var subjectId: String = ""
    var favorited = false
}
