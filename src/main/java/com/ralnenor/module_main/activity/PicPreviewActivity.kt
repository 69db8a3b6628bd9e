package com.ralnenor.module_main.activity

import com.luck.picture.lib.PictureExternalPreviewActivity

/**
 * The image preview its callers open after configuring PictureSelector's preview: it reads the
 * "previewSelectList" (LocalMedia) and "position" extras, as PictureSelector's external preview does.
 */
class PicPreviewActivity : PictureExternalPreviewActivity()
