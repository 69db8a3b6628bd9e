package com.ralnenor.module_main.net

/**
 * 腾讯云通信接口(yun.tim.qq.com)；代码中尚无调用
 */
interface TencentService
