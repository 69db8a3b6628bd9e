package com.fenralia.app.newsmodule.fragment.baoliao.api;

import com.fenralia.app.newsmodule.fragment.baoliao.model.LocalMediaWithState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

/** The CMS's upload calls: the picked files as the parts of a multipart request ("file"). */
public class CMSApi {
    /** Each file as a part of its picked media's type, its progress told to the media's callbacks. */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(Map<LocalMediaWithState, File> files,
                                                                     Map<LocalMediaWithState, ProgressRequestBody.UploadCallbacks> progress) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<LocalMediaWithState, File> e : files.entrySet()) {
            String type = e.getKey().localMedia.getMimeType();
            ProgressRequestBody body = new ProgressRequestBody(e.getValue(),
                    MediaType.parse(type == null || !type.contains("/") ? "application/octet-stream" : type), progress.get(e.getKey()));
            parts.add(MultipartBody.Part.createFormData("file", e.getValue().getName(), body));
        }
        return parts;
    }
}
