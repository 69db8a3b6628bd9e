package com.ralnenor.module_main.model

/**
 * Response model; its fields come with the screens that read them.
 */
class MessageMcnModel
