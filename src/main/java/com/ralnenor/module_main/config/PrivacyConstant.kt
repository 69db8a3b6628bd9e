/*
 * Holds the web addresses the main module opens or downloads: agreement, guide and
 * identity-introduction pages, cash-out rule and agreement pages, a default logo image, and
 * authorization letter documents for each organization type.
 */
package com.ralnenor.module_main.config

import com.ralnenor.lib_network.privacyHtmlServer

/**
 * These three are val rather than const because their host comes from privacyHtmlServer() at
 * runtime; each is computed once, when the file's top-level properties are first initialized.
 */
val USER_AGREEMENT_URL = "https://${privacyHtmlServer()}/creator/static/html/userAgreement.html"
val PRIVACY_POLICY_URL = "https://${privacyHtmlServer()}/creator/static/html/ddGuide.html"
val DD_IDENTIFY_URL = "https://${privacyHtmlServer()}/creator/static/html/authIntro.html"

//国家提现规则
const val CASH_OUT_RULE_URL = "https://wap.newsapp.example/creator/static/html/withdrawingCashRule.html"
//国家提现协议
const val CASH_OUT_AGREEMENT_URL = "https://wap.newsapp.example/creator/static/html/withdrawingCashAgreement.html"

const val DEFAULT_LOGO_URL = "https://obs.newsapp.example/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"

//媒体-授权委托书下载
const val DD_MEDIA_AUTH_URL = "https://static.newsapp.example/com_authorization.docx"
//政府及事业单位-授权委托书下载
const val DD_GOVERNMENT_AUTH_URL = "https://static.newsapp.example/gov_authorization.docx"
//MCN-授权委托书下载
const val DD_MCN_AUTH_URL = "https://static.newsapp.example/mcn_authorization.docx"
//其他社会组织-授权委托书下载
const val DD_OTHER_ORG_AUTH_URL = "https://static.newsapp.example/org_authorization.docx"
